/*
 * Declares final, typed references to three views of one layout for callers to use directly. A
 * subclass maps the inflated tree and passes the views up in parameter order, and this constructor
 * forwards the component, root and local field count to ViewDataBinding before storing them.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_formula that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityFormulaBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout adLinearLayout;
    @NonNull
    public final android.widget.LinearLayout clickRoot;
    @NonNull
    public final android.widget.TextView tvBa;

    public ActivityFormulaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLinearLayout
        , android.widget.LinearLayout clickRoot
        , android.widget.TextView tvBa
        ) {
        // The fields are final, so they are set exactly once here and cannot be swapped for other
        // views later.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.clickRoot = clickRoot;
        this.tvBa = tvBa;
    }
}
