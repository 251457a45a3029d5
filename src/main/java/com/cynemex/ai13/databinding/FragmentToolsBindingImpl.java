/*
 * Binds the tools fragment layout to its views for androidx data binding. The static sViewsWithIds
 * table gives each of thirty-four view IDs a slot from 1 to 34. The first constructor has
 * mapBindings fill a 35-slot array from the inflated root. The second casts those slots and passes
 * them to FragmentToolsBinding, keeping slot 0 as the root LinearLayout. With no bound variables,
 * invalidateAll, hasPendingBindings and executeBindings only set, check and clear one dirty bit.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pdjjxxt.zzzs.R;

public class FragmentToolsBindingImpl extends FragmentToolsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // The slot numbers are the array indexes the second constructor reads. For example,
        // R.id.relClickXmt is put at 5, and bindings[5] is the RelativeLayout passed as
        // clickXmtLayout; R.id.relMine at 3 becomes mineLayout. Slot 0 is left out because the
        // root is stored there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgClickHistory, 1);
        sViewsWithIds.put(R.id.tval3, 2);
        sViewsWithIds.put(R.id.relMine, 3);
        sViewsWithIds.put(R.id.vipTag, 4);
        sViewsWithIds.put(R.id.relClickXmt, 5);
        sViewsWithIds.put(R.id.alg1, 6);
        sViewsWithIds.put(R.id.tvalg1, 7);
        sViewsWithIds.put(R.id.relClickDspjb, 8);
        sViewsWithIds.put(R.id.alg2, 9);
        sViewsWithIds.put(R.id.tvalg2, 10);
        sViewsWithIds.put(R.id.relClickGzzj, 11);
        sViewsWithIds.put(R.id.alg11, 12);
        sViewsWithIds.put(R.id.tvalg11, 13);
        sViewsWithIds.put(R.id.relClickJqbj, 14);
        sViewsWithIds.put(R.id.alg21, 15);
        sViewsWithIds.put(R.id.tvalg21, 16);
        sViewsWithIds.put(R.id.relClickYjg, 17);
        sViewsWithIds.put(R.id.alg111, 18);
        sViewsWithIds.put(R.id.tvalg111, 19);
        sViewsWithIds.put(R.id.relClickZtwz, 20);
        sViewsWithIds.put(R.id.alg211, 21);
        sViewsWithIds.put(R.id.tvalg211, 22);
        sViewsWithIds.put(R.id.relClickMfzw, 23);
        sViewsWithIds.put(R.id.alg1111, 24);
        sViewsWithIds.put(R.id.tvalg1111, 25);
        sViewsWithIds.put(R.id.relClickSgqs, 26);
        sViewsWithIds.put(R.id.alg2111, 27);
        sViewsWithIds.put(R.id.tvalg2111, 28);
        sViewsWithIds.put(R.id.relClickZbdh, 29);
        sViewsWithIds.put(R.id.alg11111, 30);
        sViewsWithIds.put(R.id.tvalg11111, 31);
        sViewsWithIds.put(R.id.relClickTtcz, 32);
        sViewsWithIds.put(R.id.alg21111, 33);
        sViewsWithIds.put(R.id.tvalg21111, 34);
    }
    /**
     * -1 sets every bit, so the binding reports pending work until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the largest slot, 34, plus one for the root at index 0; adding a view ID to the
        // table means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public FragmentToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor: ten ImageViews, one LinearLayout,
        // eleven RelativeLayouts, eleven TextViews, then vipTag. That is why the slot indexes jump
        // around, for example 6, 12, 18 for the first three images. Each cast must agree with the
        // view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[4]
            );
        // Slot 0 holds the inflated root itself, which this layout declares as a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the root's own tag first, then calling setRootTag, marks root with this binding
        // so the framework can get the binding back from the view.
        setRootTag(root);
        // Schedules the first bind pass from the constructor, so every new instance starts with
        // work pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because there is no variable that would need a flag of its
                // own.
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
        // The binding was built with a local field count of 0, so there are no observable fields
        // to react to and no rebind is requested.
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
