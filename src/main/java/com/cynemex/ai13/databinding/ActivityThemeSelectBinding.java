/*
 * Exposes twelve views as public final fields, set once after ViewDataBinding is initialised:
 * three LinearLayout and TextView pairs for theme, style and color, a loadingView LinearLayout, an
 * ImageView, a RecyclerView with an emptyView TextView, generateButton and the FrameLayout
 * adContainer.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_theme_select (the template picker) that the screen reads.
 */
public abstract class ActivityThemeSelectBinding extends ViewDataBinding {

    /**
     * Each button LinearLayout is followed by its TextView; all three inputs are TextViews, not
     * EditTexts.
     */
    @NonNull
    public final android.widget.LinearLayout themeButton;
    @NonNull
    public final android.widget.TextView themeInput;
    @NonNull
    public final android.widget.LinearLayout styleButton;
    @NonNull
    public final android.widget.TextView styleInput;
    @NonNull
    public final android.widget.LinearLayout colorButton;
    @NonNull
    public final android.widget.TextView colorInput;
    @NonNull
    public final android.widget.LinearLayout loadingView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final android.widget.TextView generateButton;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    /**
     * Parameter order fixes each view's slot in the subclass's bindings array, from themeButton at
     * 1 to adContainer at 12; inserting a parameter shifts every later slot.
     */
    public ActivityThemeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout themeButton
        , android.widget.TextView themeInput
        , android.widget.LinearLayout styleButton
        , android.widget.TextView styleInput
        , android.widget.LinearLayout colorButton
        , android.widget.TextView colorInput
        , android.widget.LinearLayout loadingView
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView emptyView
        , android.widget.TextView generateButton
        , android.widget.FrameLayout adContainer
        ) {
        // The super call comes first as Java requires; each final field is then assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.themeButton = themeButton;
        this.themeInput = themeInput;
        this.styleButton = styleButton;
        this.styleInput = styleInput;
        this.colorButton = colorButton;
        this.colorInput = colorInput;
        this.loadingView = loadingView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.generateButton = generateButton;
        this.adContainer = adContainer;
    }
}
