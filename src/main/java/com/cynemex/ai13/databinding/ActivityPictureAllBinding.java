/*
 * Holds thirteen views of the document picker as public final fields: six LinearLayouts, one
 * RecyclerView and six TextViews. The concrete subclass resolves them from the inflated tree and
 * calls the constructor, which only stores the references before any screen code reads them.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the document picker: type tabs, file list, empty hint and confirm button.
 */
public abstract class ActivityPictureAllBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llAll;
    @NonNull
    public final android.widget.LinearLayout llEmpty;
    @NonNull
    public final android.widget.LinearLayout llMd;
    @NonNull
    public final android.widget.LinearLayout llPdf;
    @NonNull
    public final android.widget.LinearLayout llTxt;
    @NonNull
    public final android.widget.LinearLayout llWord;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvMd;
    @NonNull
    public final android.widget.TextView tvPdf;
    @NonNull
    public final android.widget.TextView tvTxt;
    @NonNull
    public final android.widget.TextView tvWord;

    /**
     * Parameters of one type sit next to each other, so a caller could exchange llMd and llPdf, or
     * tvTxt and tvWord, without a compile error. The subclass passes them in the alphabetical
     * order of its slot table.
     */
    public ActivityPictureAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llAll
        , android.widget.LinearLayout llEmpty
        , android.widget.LinearLayout llMd
        , android.widget.LinearLayout llPdf
        , android.widget.LinearLayout llTxt
        , android.widget.LinearLayout llWord
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvAll
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvMd
        , android.widget.TextView tvPdf
        , android.widget.TextView tvTxt
        , android.widget.TextView tvWord
        ) {
        // The base class receives the local field count the subclass supplies, which is zero
        // there, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.llAll = llAll;
        this.llEmpty = llEmpty;
        this.llMd = llMd;
        this.llPdf = llPdf;
        this.llTxt = llTxt;
        this.llWord = llWord;
        this.recyclerView = recyclerView;
        this.tvAll = tvAll;
        this.tvConfirm = tvConfirm;
        this.tvMd = tvMd;
        this.tvPdf = tvPdf;
        this.tvTxt = tvTxt;
        this.tvWord = tvWord;
    }
}
