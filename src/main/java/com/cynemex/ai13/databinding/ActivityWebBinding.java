/*
 * Base of the activity_web binding: it keeps the webLayout container in a final field, set once
 * from the constructor, while ActivityWebBindingImpl finds the view and runs the rebind cycle.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_web that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout webLayout;

    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout webLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webLayout = webLayout;
    }
}
