/*
 * Keeps final references to the create button, the form container and the introduction text so
 * screen code can reach them directly; the subclass finds them in the inflated layout.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_creation.xml that the screen reads, in constructor parameter order.
 */
public abstract class ActivityCreationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnCreate;
    @NonNull
    public final android.widget.LinearLayout formLayout;
    @NonNull
    public final android.widget.TextView tvIntroduction;

    /**
     * The views are stored only after the base constructor has taken the component, the root and
     * the observed-field count.
     */
    public ActivityCreationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCreate
        , android.widget.LinearLayout formLayout
        , android.widget.TextView tvIntroduction
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreate = btnCreate;
        this.formLayout = formLayout;
        this.tvIntroduction = tvIntroduction;
    }
}
