/*
 * Holds six views of the reset-password layout as public final fields: three EditTexts, the ivBack
 * ImageView, and the tvHelp and tvReset text views. The concrete subclass resolves them and passes
 * them in, and the constructor only stores them.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_reset_pass_word that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityResetPassWordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etOrderNumber;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPasswordAgain;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvHelp;
    @NonNull
    public final android.widget.TextView tvReset;

    /**
     * The three EditTexts come first and in a row, so a caller could mix up etOrderNumber,
     * etPassword and etPasswordAgain without a compile error.
     */
    public ActivityResetPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etOrderNumber
        , android.widget.EditText etPassword
        , android.widget.EditText etPasswordAgain
        , android.widget.ImageView ivBack
        , android.widget.TextView tvHelp
        , android.widget.TextView tvReset
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etOrderNumber = etOrderNumber;
        this.etPassword = etPassword;
        this.etPasswordAgain = etPasswordAgain;
        this.ivBack = ivBack;
        this.tvHelp = tvHelp;
        this.tvReset = tvReset;
    }
}
