/*
 * Rounds bitmap corners inside Glide's loading pipeline. The dp radius is turned into pixels once,
 * in the constructor. equals, hashCode and the disk cache key all depend on that pixel radius, so
 * Glide caches each radius separately.
 */
package com.cynemex.ai13.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of an image. The radius is given in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Prefix of the cache key, which keeps this transform apart from others.
     */
    private static final String ID = "com.cynemex.ai13.util.RoundedCornersTransform";

    private final int radius;

    /** A null context takes the system display density. */
    public RoundedCornersTransform(Context context, int radiusDp) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        // Pixels = dp × density, rounded; for example 8 dp at density 3.0 is 24 px.
        this.radius = Math.round(radiusDp * res.getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Rounds the bitmap as given; outWidth and outHeight are not used for resizing.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Same radius means same transform, so Glide can reuse cached results.
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET comes from Glide's Key interface; the bytes must stay stable for disk cache hits
        // to match.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
