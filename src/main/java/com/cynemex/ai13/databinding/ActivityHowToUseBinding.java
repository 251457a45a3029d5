/*
 * Holds one final, typed reference, the ad container of a layout, which the subclass supplies
 * after mapping the inflated view tree.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_how_to_use that the screen reads.
 */
public abstract class ActivityHowToUseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout adLinearLayout;

    public ActivityHowToUseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLinearLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
    }
}
