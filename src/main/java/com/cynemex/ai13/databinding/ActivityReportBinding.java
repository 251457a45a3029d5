/*
 * Holds five views of the report layout as public final fields: the adContainer FrameLayout, the
 * btnClear and tvCount text views, and the etContact and etContent edit texts. The constructor
 * stores what the concrete subclass passes, in parameter order.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_report that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.TextView btnClear;
    @NonNull
    public final android.widget.EditText etContact;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.TextView tvCount;

    /**
     * etContact and etContent share a type and sit next to each other, so swapping them would
     * still compile.
     */
    public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , android.widget.TextView btnClear
        , android.widget.EditText etContact
        , android.widget.EditText etContent
        , android.widget.TextView tvCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnClear = btnClear;
        this.etContact = etContact;
        this.etContent = etContent;
        this.tvCount = tvCount;
    }
}
