/*
 * Exposes four views of a login layout as final, typed fields: two EditTexts and two TextViews. A
 * subclass passes them in after mapping the inflated tree, and they are stored once after the
 * ViewDataBinding constructor runs.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_login that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etUserName;
    @NonNull
    public final android.widget.TextView tvForget;
    @NonNull
    public final android.widget.TextView tvLogin;

    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etPassword
        , android.widget.EditText etUserName
        , android.widget.TextView tvForget
        , android.widget.TextView tvLogin
        ) {
        // The parameter order is the contract with the subclass: swapping two same-typed
        // arguments, such as the EditTexts, would compile but bind the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.tvForget = tvForget;
        this.tvLogin = tvLogin;
    }
}
