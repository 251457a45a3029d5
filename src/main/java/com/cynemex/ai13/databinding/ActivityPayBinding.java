/*
 * Holds the two text views of the pay layout as public final fields, so a screen reads them
 * directly instead of looking them up. The concrete subclass finds the views and passes them to
 * the constructor, which only stores them.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_pay that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvPay;
    @NonNull
    public final android.widget.TextView tvVipState;

    public ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvPay
        , android.widget.TextView tvVipState
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPay = tvPay;
        this.tvVipState = tvVipState;
    }
}
