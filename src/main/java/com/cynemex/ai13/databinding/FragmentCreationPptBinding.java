/*
 * Base binding for the PPT history tab. It stores the constructor's view arguments under new names
 * in five final fields: the empty state, the list, the mine button, the tip area and the mask
 * text.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the PPT history tab. The subclass passes them in constructor parameter order; the
 * fields carry the names the fragment reads.
 */
public abstract class FragmentCreationPptBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout btnMine;
    @NonNull
    public final android.widget.LinearLayout tipLayout;
    @NonNull
    public final android.widget.TextView maskView;

    /**
     * vipTag is accepted but not kept.
     */
    public FragmentCreationPptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout notDateLin
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout relMine
        , android.widget.LinearLayout tvVisibleHint
        , android.widget.TextView tval3
        , android.widget.ImageView vipTag
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment pairs a parameter with a field of a different name: notDateLin becomes
        // emptyLayout, relMine becomes btnMine, tvVisibleHint becomes tipLayout and tval3 becomes
        // maskView. Swapping any pair would drive the wrong view.
        this.emptyLayout = notDateLin;
        this.recyclerView = recyclerView;
        this.btnMine = relMine;
        this.tipLayout = tvVisibleHint;
        this.maskView = tval3;
    }

}
