/*
 * Exposes the addLine LinearLayout of the privacy layout as a public final field. The constructor
 * sets it once from the view the concrete subclass finds.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_privacy that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout addLine;

    public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLine = addLine;
    }
}
