/*
 * Holds final references to ten views of the result layout: an ad container, a bottom layout,
 * copy, export and save buttons, a loading layout, a scroll view and text views for the result,
 * the sent content and the time. The subclass finds them and passes them in the order the
 * parameters list them.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_creation_result.xml that the screen reads, in constructor parameter order.
 */
public abstract class ActivityCreationResultBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.TextView btnCopy;
    @NonNull
    public final android.widget.TextView btnExport;
    @NonNull
    public final android.widget.TextView btnSave;
    @NonNull
    public final android.widget.FrameLayout loadingLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvResult;
    @NonNull
    public final android.widget.TextView tvSendContent;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * The ten view parameters follow the three that the base class needs; swapping two of the same
     * type would still compile but would wire the wrong view to a field.
     */
    public ActivityCreationResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , android.widget.LinearLayout bottomLayout
        , android.widget.TextView btnCopy
        , android.widget.TextView btnExport
        , android.widget.TextView btnSave
        , android.widget.FrameLayout loadingLayout
        , android.widget.ScrollView scrollView
        , android.widget.TextView tvResult
        , android.widget.TextView tvSendContent
        , android.widget.TextView tvTime
        ) {
        // Java requires this call first, and each final view field is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.bottomLayout = bottomLayout;
        this.btnCopy = btnCopy;
        this.btnExport = btnExport;
        this.btnSave = btnSave;
        this.loadingLayout = loadingLayout;
        this.scrollView = scrollView;
        this.tvResult = tvResult;
        this.tvSendContent = tvSendContent;
        this.tvTime = tvTime;
    }
}
