/*
 * Concrete binding for fragment_create_ppt. The static table maps six view ids to slots 1 to 6,
 * and mapBindings fills a seven-slot array with them and the root in slot 0. The constructor casts
 * each slot to its view type for the base class. With no bound variables, rebinding only sets and
 * clears one dirty bit.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pdjjxxt.zzzs.R;

public class FragmentCreatePptBindingImpl extends FragmentCreatePptBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the constructor. A view moved to another slot
        // would be cast to the wrong type or land in the wrong field.
        sViewsWithIds.put(R.id.relClickTheme1, 1);
        sViewsWithIds.put(R.id.relClickTheme2, 2);
        sViewsWithIds.put(R.id.relClickTheme3, 3);
        sViewsWithIds.put(R.id.relClickTheme4, 4);
        sViewsWithIds.put(R.id.relMine, 5);
        sViewsWithIds.put(R.id.vipTag, 6);
    }
    /**
     * All bits are set until invalidateAll replaces them with one bit. The field is guarded by the
     * lock on this, which hasPendingBindings and executeBindings also take.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentCreatePptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one slot for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentCreatePptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind pass, which only clears the flag again.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
