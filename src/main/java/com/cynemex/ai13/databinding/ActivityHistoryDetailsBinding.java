/*
 * Keeps final, typed handles on three views of one layout: an ad container, a relative layout and
 * a RecyclerView. A subclass that has already scanned the inflated tree supplies these views
 * through the constructor, in parameter order.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_history_details.xml that the screen reads, in constructor parameter order.
 */
public abstract class ActivityHistoryDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.RelativeLayout notRel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityHistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLayout
        , android.widget.RelativeLayout notRel
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        // ViewDataBinding receives the root and local field count first; the view fields are
        // assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.notRel = notRel;
        this.recyclerView = recyclerView;
    }
}
