/*
 * Hands an image address to Glide, which fetches it, caches it and sets it on the view.
 */
package com.cynemex.ai13.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image address into a view.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(view);
    }
}
