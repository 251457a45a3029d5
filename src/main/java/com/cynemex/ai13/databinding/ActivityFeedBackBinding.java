/*
 * Keeps final references to the layout's ad container, clear layout, remark input and number text,
 * so screen code can use them without looking views up; the subclass supplies them once at
 * construction.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_feed_back that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout adLinearLayout;
    @NonNull
    public final android.widget.LinearLayout clearLayout;
    @NonNull
    public final android.widget.EditText remarkEdit;
    @NonNull
    public final android.widget.TextView tvNumber;

    /**
     * After the base class takes the component, the root and the observed-field count, each view
     * is stored in a final field, so the references never change for this binding.
     */
    public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLinearLayout
        , android.widget.LinearLayout clearLayout
        , android.widget.EditText remarkEdit
        , android.widget.TextView tvNumber
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.clearLayout = clearLayout;
        this.remarkEdit = remarkEdit;
        this.tvNumber = tvNumber;
    }
}
