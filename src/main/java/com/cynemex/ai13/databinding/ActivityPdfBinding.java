/*
 * Exposes the PDFView of the preview layout as a public final field. The concrete subclass locates
 * the view and passes it to the constructor, which stores it.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the PDF preview screen.
 */
public abstract class ActivityPdfBinding extends ViewDataBinding {

    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;

    public ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.barteksc.pdfviewer.PDFView pdfView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfView = pdfView;
    }
}
