/*
 * Exposes one TextView, tvContent, as a public final field set once in the constructor after
 * ViewDataBinding is initialised.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the text file preview screen.
 */
public abstract class ActivityTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvContent;

    public ActivityTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Filled from slot 1 of the subclass's bindings array.
        this.tvContent = tvContent;
    }
}
