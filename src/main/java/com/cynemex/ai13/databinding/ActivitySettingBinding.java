/*
 * Declares the abstract binding for this layout with no view fields, forwarding component, root
 * and observed-field count straight to ViewDataBinding.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding of activity_setting; no screen reads its views.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
