/*
 * Root-only binding base with no view fields. It passes the component, root and local field count
 * straight to ViewDataBinding.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding of activity_register_daohang19; no screen reads its views.
 */
public abstract class ActivityRegisterDaohang19Binding extends ViewDataBinding {

    public ActivityRegisterDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
