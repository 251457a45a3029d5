/*
 * Keeps final references to the ad container, the imgClickFinish image and the inner layout so
 * screen code can reach them without lookups; a subclass passes them in once.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_formula2 that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityFormula2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout adLinearLayout;
    @NonNull
    public final android.widget.ImageView imgClickFinish;
    @NonNull
    public final android.widget.LinearLayout innerLayout;

    /**
     * The three views follow the base class's component, root and observed-field count, in the
     * order the fields are declared.
     */
    public ActivityFormula2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLinearLayout
        , android.widget.ImageView imgClickFinish
        , android.widget.LinearLayout innerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.imgClickFinish = imgClickFinish;
        this.innerLayout = innerLayout;
    }
}
