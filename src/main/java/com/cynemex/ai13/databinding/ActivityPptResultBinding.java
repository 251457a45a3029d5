/*
 * Keeps twelve views of the PPT result layout as public final fields: progress and loading views,
 * a header, the result container, the agentWebLayout and x5WebLayout containers, and the save and
 * theme buttons. The concrete subclass resolves them and calls the constructor, which stores each
 * reference once. Because the fields are final, the set of views cannot change after construction.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the PPT result screen: progress, web preview, save and theme buttons.
 */
public abstract class ActivityPptResultBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout agentWebLayout;
    @NonNull
    public final android.widget.TextView generateTip;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.ImageView loadingImage;
    @NonNull
    public final android.widget.LinearLayout loadingLayout;
    @NonNull
    public final android.widget.TextView loadingText;
    @NonNull
    public final android.widget.TextView permissionTip;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.LinearLayout resultLayout;
    @NonNull
    public final android.widget.TextView saveButton;
    @NonNull
    public final android.widget.TextView themeButton;
    @NonNull
    public final android.widget.FrameLayout x5WebLayout;

    /**
     * The twelve views must come in this order. The mix of types catches some swaps at compile
     * time, but the six TextViews, for example generateTip and loadingText, can be exchanged
     * silently.
     */
    public ActivityPptResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout agentWebLayout
        , android.widget.TextView generateTip
        , android.widget.RelativeLayout headerLayout
        , android.widget.ImageView loadingImage
        , android.widget.LinearLayout loadingLayout
        , android.widget.TextView loadingText
        , android.widget.TextView permissionTip
        , android.widget.TextView progressText
        , android.widget.LinearLayout resultLayout
        , android.widget.TextView saveButton
        , android.widget.TextView themeButton
        , android.widget.FrameLayout x5WebLayout
        ) {
        // The base class gets the subclass's local field count first, and the assignments follow,
        // so these fields are still unset while the base constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.agentWebLayout = agentWebLayout;
        this.generateTip = generateTip;
        this.headerLayout = headerLayout;
        this.loadingImage = loadingImage;
        this.loadingLayout = loadingLayout;
        this.loadingText = loadingText;
        this.permissionTip = permissionTip;
        this.progressText = progressText;
        this.resultLayout = resultLayout;
        this.saveButton = saveButton;
        this.themeButton = themeButton;
        this.x5WebLayout = x5WebLayout;
    }
}
