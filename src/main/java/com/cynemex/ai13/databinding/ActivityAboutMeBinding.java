/*
 * Holds final, typed references to five views of the layout, so screen code can use them without
 * looking them up; the subclass finds the views and passes them up once.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_about_me that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bannerContainer;
    @NonNull
    public final android.widget.ImageView imgLogo;
    @NonNull
    public final android.widget.TextView tvAppName;
    @NonNull
    public final android.widget.TextView tvQq;
    @NonNull
    public final android.widget.TextView tvVersion;

    /**
     * The base class takes the binding component, the root view and the count of observed fields;
     * the views are stored afterwards and, being final, never change.
     */
    public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bannerContainer
        , android.widget.ImageView imgLogo
        , android.widget.TextView tvAppName
        , android.widget.TextView tvQq
        , android.widget.TextView tvVersion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.imgLogo = imgLogo;
        this.tvAppName = tvAppName;
        this.tvQq = tvQq;
        this.tvVersion = tvVersion;
    }
}
