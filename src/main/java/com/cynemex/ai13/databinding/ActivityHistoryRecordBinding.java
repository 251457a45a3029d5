/*
 * Gives callers final, typed access to two views of one layout: a RecyclerView and a TextView.
 * They are handed in by a subclass that maps the view tree, and this constructor stores them after
 * ViewDataBinding is set up.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_history_record.xml that the screen reads, in constructor parameter order.
 */
public abstract class ActivityHistoryRecordBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvEmpty;

    public ActivityHistoryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvEmpty
        ) {
        // Java requires the super call to come before these final fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }
}
