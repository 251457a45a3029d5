/*
 * Binds the PPT result layout. A static table gives twelve view ids slots 1 to 12, and mapBindings
 * fills a thirteen-slot array from the inflated tree with the root LinearLayout at slot 0. The
 * constructor casts each slot to its declared type for the base class. The layout binds no
 * variables, so the remaining methods only keep the dirty flag that says whether a rebind is
 * pending.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pdjjxxt.zzzs.R;

public class ActivityPptResultBindingImpl extends ActivityPptResultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in alphabetical order of the id names and are the indexes the constructor
        // reads. headerLayout, for example, is slot 3 and is cast to RelativeLayout.
        sViewsWithIds.put(R.id.agentWebLayout, 1);
        sViewsWithIds.put(R.id.generateTip, 2);
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.loadingImage, 4);
        sViewsWithIds.put(R.id.loadingLayout, 5);
        sViewsWithIds.put(R.id.loadingText, 6);
        sViewsWithIds.put(R.id.permissionTip, 7);
        sViewsWithIds.put(R.id.progressText, 8);
        sViewsWithIds.put(R.id.resultLayout, 9);
        sViewsWithIds.put(R.id.saveButton, 10);
        sViewsWithIds.put(R.id.themeButton, 11);
        sViewsWithIds.put(R.id.x5WebLayout, 12);
    }
    /**
     * -1L sets all bits before the constructor narrows the value to 1 through invalidateAll.
     * Either value keeps hasPendingBindings true until executeBindings writes 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityPptResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 counts the root and the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityPptResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, setRootTag then stores this binding on the root, and
        // invalidateAll queues the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
