/*
 * Abstract binding with no view fields whose constructor passes component, root and observed-field
 * count on to ViewDataBinding unchanged.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding of activity_spl_launch; no screen reads its views.
 */
public abstract class ActivitySplLaunchBinding extends ViewDataBinding {

    public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
