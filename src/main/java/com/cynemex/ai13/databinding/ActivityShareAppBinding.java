/*
 * Exposes three views, a LinearLayout, an ImageView and a TextView, as public final fields set
 * once in the constructor after ViewDataBinding is initialised, so callers read them directly
 * instead of looking them up.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_share_app that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout adContainer;
    @NonNull
    public final android.widget.ImageView ivQrCode;
    @NonNull
    public final android.widget.TextView tvShare;

    /**
     * _localFieldCount is how many observable fields ViewDataBinding tracks; the subclass passes
     * 0.
     */
    public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adContainer
        , android.widget.ImageView ivQrCode
        , android.widget.TextView tvShare
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivQrCode = ivQrCode;
        this.tvShare = tvShare;
    }
}
