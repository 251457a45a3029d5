/*
 * Builds this binding from the inflated layout. The short constructor asks mapBindings for a
 * 31-slot array, using a static table that ties each of the thirty view ids to a slot; the long
 * constructor casts slots 1 to 30, in order, into the base class fields and keeps slot 0 as
 * rootLayout. It then marks the single dirty bit, and because the layout has no variables or
 * observed fields, the later rebind only clears that bit. Every access to mDirtyFlags holds the
 * binding's monitor.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pdjjxxt.zzzs.R;

public class ActivityThemeCreateBindingImpl extends ActivityThemeCreateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include layouts, so mapBindings gets no include map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 30 in constructor parameter order, with 0 kept for the root; changing one
        // entry without its cast breaks the link, e.g. giving etTopic slot 3 would cast the clear
        // ImageView to EditText and throw ClassCastException.
        sViewsWithIds.put(R.id.llTopic, 1);
        sViewsWithIds.put(R.id.etTopic, 2);
        sViewsWithIds.put(R.id.ivTopicClear, 3);
        sViewsWithIds.put(R.id.llTopicLanguage, 4);
        sViewsWithIds.put(R.id.tvTopicLanguage, 5);
        sViewsWithIds.put(R.id.llText, 6);
        sViewsWithIds.put(R.id.etText, 7);
        sViewsWithIds.put(R.id.ivTextClear, 8);
        sViewsWithIds.put(R.id.tvTextCount, 9);
        sViewsWithIds.put(R.id.llTextLanguage, 10);
        sViewsWithIds.put(R.id.tvTextLanguage, 11);
        sViewsWithIds.put(R.id.llDocument, 12);
        sViewsWithIds.put(R.id.llUploadDocument, 13);
        sViewsWithIds.put(R.id.ivFileIcon, 14);
        sViewsWithIds.put(R.id.tvDocumentName, 15);
        sViewsWithIds.put(R.id.ivDeleteDocument, 16);
        sViewsWithIds.put(R.id.llDocumentLanguage, 17);
        sViewsWithIds.put(R.id.tvDocumentLanguage, 18);
        sViewsWithIds.put(R.id.llOutline, 19);
        sViewsWithIds.put(R.id.etOutline, 20);
        sViewsWithIds.put(R.id.ivOutlineClear, 21);
        sViewsWithIds.put(R.id.tvOutlineCount, 22);
        sViewsWithIds.put(R.id.tvOutlineExample, 23);
        sViewsWithIds.put(R.id.llOutlineLanguage, 24);
        sViewsWithIds.put(R.id.tvOutlineLanguage, 25);
        sViewsWithIds.put(R.id.tvProgressTitle, 26);
        sViewsWithIds.put(R.id.tvProgressDesc, 27);
        sViewsWithIds.put(R.id.tvHowToUse, 28);
        sViewsWithIds.put(R.id.tvCreate, 29);
        sViewsWithIds.put(R.id.adContainer, 30);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityThemeCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots = the root + 30 ids, so index 30, adContainer, is the last one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ActivityThemeCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.FrameLayout) bindings[30]
            );
        // The root has no base class field, so it is kept here from slot 0.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs and resets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and every call returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so this never marks the binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no bound variables, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
