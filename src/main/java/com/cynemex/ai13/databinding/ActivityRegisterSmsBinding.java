/*
 * Root-only binding base with no view fields. It forwards its three arguments to ViewDataBinding
 * unchanged.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding of activity_register_sms; no screen reads its views.
 */
public abstract class ActivityRegisterSmsBinding extends ViewDataBinding {

    public ActivityRegisterSmsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
