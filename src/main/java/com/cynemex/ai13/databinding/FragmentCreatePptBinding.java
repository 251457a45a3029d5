/*
 * Base binding for fragment_create_ppt with six final view fields: four theme entries, the mine
 * entry and the VIP tag image. They are set once from the constructor, in the order
 * FragmentCreatePptBindingImpl passes them from id slots 1 to 6.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_create_ppt that the create tab reads; field names differ from some view ids.
 */
public abstract class FragmentCreatePptBinding extends ViewDataBinding {

    /**
     * Slot 1, view id relClickTheme1. The next three follow the same way, from relClickTheme2 to
     * relClickTheme4 in slots 2 to 4.
     */
    @NonNull
    public final android.widget.LinearLayout clickTheme1Layout;
    @NonNull
    public final android.widget.LinearLayout clickTheme2Layout;
    @NonNull
    public final android.widget.LinearLayout clickTheme3Layout;
    @NonNull
    public final android.widget.LinearLayout clickTheme4Layout;
    /**
     * Slot 5, view id relMine.
     */
    @NonNull
    public final android.widget.LinearLayout clickMineLayout;
    /**
     * Slot 6, view id vipTag, the only image among them.
     */
    @NonNull
    public final android.widget.ImageView vipTagView;

    public FragmentCreatePptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout clickTheme1Layout
        , android.widget.LinearLayout clickTheme2Layout
        , android.widget.LinearLayout clickTheme3Layout
        , android.widget.LinearLayout clickTheme4Layout
        , android.widget.LinearLayout clickMineLayout
        , android.widget.ImageView vipTagView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickTheme1Layout = clickTheme1Layout;
        this.clickTheme2Layout = clickTheme2Layout;
        this.clickTheme3Layout = clickTheme3Layout;
        this.clickTheme4Layout = clickTheme4Layout;
        this.clickMineLayout = clickMineLayout;
        this.vipTagView = vipTagView;
    }
}
