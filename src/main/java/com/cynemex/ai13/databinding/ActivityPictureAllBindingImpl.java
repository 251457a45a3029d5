/*
 * Binds the document picker layout. The static table gives each of thirteen view ids a slot from 1
 * to 13, and mapBindings walks the inflated tree into a fourteen-slot array with the root
 * LinearLayout in slot 0. The constructor casts each slot to the type the base class expects.
 * Construction then tags the root and calls invalidateAll, which queues a rebind. executeBindings
 * only clears the flags, because no variables are bound.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pdjjxxt.zzzs.R;

public class ActivityPictureAllBindingImpl extends ActivityPictureAllBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order follows the id names alphabetically and must stay aligned with the bindings
        // indexes below. For example, llEmpty is slot 2 and reaches the base as its second view
        // argument.
        sViewsWithIds.put(R.id.llAll, 1);
        sViewsWithIds.put(R.id.llEmpty, 2);
        sViewsWithIds.put(R.id.llMd, 3);
        sViewsWithIds.put(R.id.llPdf, 4);
        sViewsWithIds.put(R.id.llTxt, 5);
        sViewsWithIds.put(R.id.llWord, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.tvAll, 8);
        sViewsWithIds.put(R.id.tvConfirm, 9);
        sViewsWithIds.put(R.id.tvMd, 10);
        sViewsWithIds.put(R.id.tvPdf, 11);
        sViewsWithIds.put(R.id.tvTxt, 12);
        sViewsWithIds.put(R.id.tvWord, 13);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityPictureAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen mapped views. Adding an id to the table without raising
        // this number would put its slot past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityPictureAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // here, at construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the synchronized block, so scheduling the rebind does not
        // hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
