/*
 * Holds final, typed references to a two-tab header, with a container and a label for each tab. A
 * subclass supplies them after mapping the inflated tree, in the order containers then labels.
 * They are stored once, after ViewDataBinding is set up.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_pass_word_help that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityPassWordHelpBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutTabOne;
    @NonNull
    public final android.widget.LinearLayout layoutTabTwo;
    @NonNull
    public final android.widget.TextView tvTabOne;
    @NonNull
    public final android.widget.TextView tvTabTwo;

    public ActivityPassWordHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutTabOne
        , android.widget.LinearLayout layoutTabTwo
        , android.widget.TextView tvTabOne
        , android.widget.TextView tvTabTwo
        ) {
        // The super call comes first, and then each final field is set from its argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTabOne = layoutTabOne;
        this.layoutTabTwo = layoutTabTwo;
        this.tvTabOne = tvTabOne;
        this.tvTabTwo = tvTabTwo;
    }
}
