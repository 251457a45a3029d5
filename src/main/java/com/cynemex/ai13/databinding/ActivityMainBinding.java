/*
 * Holds ten final, typed references for a tabbed screen: a ViewPager2 and three tabs, each with a
 * container, an icon and a label. The constructor parameters are grouped by kind (icons, then
 * containers, then labels, then the pager), not in the order the views sit in the layout. A
 * subclass must therefore translate its slot numbers into this order. ViewDataBinding is set up
 * before the fields are stored.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the start screen: the page holder and the three bottom tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivTab1;
    @NonNull
    public final android.widget.ImageView ivTab2;
    @NonNull
    public final android.widget.ImageView ivTab3;
    @NonNull
    public final android.widget.LinearLayout layoutTab1;
    @NonNull
    public final android.widget.LinearLayout layoutTab2;
    @NonNull
    public final android.widget.LinearLayout layoutTab3;
    @NonNull
    public final android.widget.TextView tvTab1;
    @NonNull
    public final android.widget.TextView tvTab2;
    @NonNull
    public final android.widget.TextView tvTab3;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivTab1
        , android.widget.ImageView ivTab2
        , android.widget.ImageView ivTab3
        , android.widget.LinearLayout layoutTab1
        , android.widget.LinearLayout layoutTab2
        , android.widget.LinearLayout layoutTab3
        , android.widget.TextView tvTab1
        , android.widget.TextView tvTab2
        , android.widget.TextView tvTab3
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        // Each field is final and set here once, so callers can hold these references for the life
        // of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTab1 = ivTab1;
        this.ivTab2 = ivTab2;
        this.ivTab3 = ivTab3;
        this.layoutTab1 = layoutTab1;
        this.layoutTab2 = layoutTab2;
        this.layoutTab3 = layoutTab3;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.viewPager = viewPager;
    }
}
