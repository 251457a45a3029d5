/*
 * Abstract base that holds references to the views of a tools fragment layout for androidx data
 * binding. A subclass such as FragmentToolsBindingImpl finds the views and passes them in through
 * the single constructor. It stores thirteen of them as public final fields: one LinearLayout,
 * eleven RelativeLayouts and one ImageView. After construction the references never change, so
 * callers read the fields directly.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentToolsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout clickHistoryLayout;
    @NonNull
    public final android.widget.RelativeLayout clickDspjbLayout;
    @NonNull
    public final android.widget.RelativeLayout clickGzzjLayout;
    @NonNull
    public final android.widget.RelativeLayout clickJqbjLayout;
    @NonNull
    public final android.widget.RelativeLayout clickMfzwLayout;
    @NonNull
    public final android.widget.RelativeLayout clickSgqsLayout;
    @NonNull
    public final android.widget.RelativeLayout clickTtczLayout;
    @NonNull
    public final android.widget.RelativeLayout clickXmtLayout;
    @NonNull
    public final android.widget.RelativeLayout clickYjgLayout;
    @NonNull
    public final android.widget.RelativeLayout clickZbdhLayout;
    @NonNull
    public final android.widget.RelativeLayout clickZtwzLayout;
    /**
     * mineLayout is the eleventh RelativeLayout field; unlike the others, its name does not begin
     * with "click".
     */
    @NonNull
    public final android.widget.RelativeLayout mineLayout;
    @NonNull
    public final android.widget.ImageView vipTag;

    /**
     * The parameters are positional, so a subclass must pass the views in exactly this order. A
     * view of the wrong type is caught by the subclass's own cast before it reaches this
     * constructor.
     */
    public FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView alg1
        , android.widget.ImageView alg11
        , android.widget.ImageView alg111
        , android.widget.ImageView alg1111
        , android.widget.ImageView alg11111
        , android.widget.ImageView alg2
        , android.widget.ImageView alg21
        , android.widget.ImageView alg211
        , android.widget.ImageView alg2111
        , android.widget.ImageView alg21111
        , android.widget.LinearLayout clickHistoryLayout
        , android.widget.RelativeLayout clickDspjbLayout
        , android.widget.RelativeLayout clickGzzjLayout
        , android.widget.RelativeLayout clickJqbjLayout
        , android.widget.RelativeLayout clickMfzwLayout
        , android.widget.RelativeLayout clickSgqsLayout
        , android.widget.RelativeLayout clickTtczLayout
        , android.widget.RelativeLayout clickXmtLayout
        , android.widget.RelativeLayout clickYjgLayout
        , android.widget.RelativeLayout clickZbdhLayout
        , android.widget.RelativeLayout clickZtwzLayout
        , android.widget.RelativeLayout mineLayout
        , android.widget.TextView tval3
        , android.widget.TextView tvalg1
        , android.widget.TextView tvalg11
        , android.widget.TextView tvalg111
        , android.widget.TextView tvalg1111
        , android.widget.TextView tvalg11111
        , android.widget.TextView tvalg2
        , android.widget.TextView tvalg21
        , android.widget.TextView tvalg211
        , android.widget.TextView tvalg2111
        , android.widget.TextView tvalg21111
        , android.widget.ImageView vipTag
        ) {
        // _localFieldCount is the number of observable fields the framework tracks for this
        // binding; FragmentToolsBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clickHistoryLayout = clickHistoryLayout;
        this.clickDspjbLayout = clickDspjbLayout;
        this.clickGzzjLayout = clickGzzjLayout;
        this.clickJqbjLayout = clickJqbjLayout;
        this.clickMfzwLayout = clickMfzwLayout;
        this.clickSgqsLayout = clickSgqsLayout;
        this.clickTtczLayout = clickTtczLayout;
        this.clickXmtLayout = clickXmtLayout;
        this.clickYjgLayout = clickYjgLayout;
        this.clickZbdhLayout = clickZbdhLayout;
        this.clickZtwzLayout = clickZtwzLayout;
        this.mineLayout = mineLayout;
        this.vipTag = vipTag;
    }

}
