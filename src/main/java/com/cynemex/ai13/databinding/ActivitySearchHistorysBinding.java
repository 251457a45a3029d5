/*
 * Abstract binding type that adds no view fields: its single constructor hands the binding
 * component, root and observed-field count unchanged to ViewDataBinding.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding of activity_search_historys; no screen reads its views.
 */
public abstract class ActivitySearchHistorysBinding extends ViewDataBinding {

    public ActivitySearchHistorysBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
