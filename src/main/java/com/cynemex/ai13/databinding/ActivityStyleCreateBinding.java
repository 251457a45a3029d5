/*
 * Exposes six views, two LinearLayouts, an ImageView, a RecyclerView, a TextView and a
 * FrameLayout, as public final fields that callers read directly. The constructor forwards the
 * component, root and observed-field count to ViewDataBinding first, then stores each view once,
 * so the fields cannot change afterwards.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_style_create (the outline editor) that the screen reads.
 */
public abstract class ActivityStyleCreateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout heightLayout;
    @NonNull
    public final android.widget.LinearLayout loadingLayout;
    @NonNull
    public final android.widget.ImageView loadImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView sidText;
    @NonNull
    public final android.widget.FrameLayout adLayout;

    /**
     * Parameter order is the contract with the subclass, which fills it from slots 1 to 6 of its
     * bindings array, heightLayout first and adLayout last.
     */
    public ActivityStyleCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout heightLayout
        , android.widget.LinearLayout loadingLayout
        , android.widget.ImageView loadImage
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView sidText
        , android.widget.FrameLayout adLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heightLayout = heightLayout;
        this.loadingLayout = loadingLayout;
        this.loadImage = loadImage;
        this.recyclerView = recyclerView;
        this.sidText = sidText;
        this.adLayout = adLayout;
    }
}
