/*
 * Maps nineteen views of an inflated layout into the parent's typed fields. mapBindings builds a
 * twenty-slot array from the ids in sViewsWithIds, and the second constructor passes slots 1 to 19
 * straight through in order, keeping slot 0 as the root. The binding has no variables or observed
 * fields. Its only state is mDirtyFlags, used under this object's lock: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pdjjxxt.zzzs.R;

public class ActivityMineMainBindingImpl extends ActivityMineMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are numbered in the parent's parameter order, so slot n feeds the nth argument.
        // For example, tvLogin is slot 15, the fifteenth argument.
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.ivVipTag, 2);
        sViewsWithIds.put(R.id.layoutAboutUs, 3);
        sViewsWithIds.put(R.id.layoutAgreement, 4);
        sViewsWithIds.put(R.id.layoutCancelAccount, 5);
        sViewsWithIds.put(R.id.layoutFeedback, 6);
        sViewsWithIds.put(R.id.layoutFormula, 7);
        sViewsWithIds.put(R.id.layoutLogout, 8);
        sViewsWithIds.put(R.id.layoutOpenVip, 9);
        sViewsWithIds.put(R.id.layoutPermission, 10);
        sViewsWithIds.put(R.id.layoutPrivacy, 11);
        sViewsWithIds.put(R.id.layoutPrivacySetting, 12);
        sViewsWithIds.put(R.id.layoutReport, 13);
        sViewsWithIds.put(R.id.layoutShare, 14);
        sViewsWithIds.put(R.id.tvLogin, 15);
        sViewsWithIds.put(R.id.tvLoginTip, 16);
        sViewsWithIds.put(R.id.tvLogout, 17);
        sViewsWithIds.put(R.id.tvUserInfo, 18);
        sViewsWithIds.put(R.id.tvUserName, 19);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityMineMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 gives one root slot plus the nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityMineMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type. Slots 8 and 9 are LinearLayout, and a type
        // mismatch here throws ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so one rebind pass runs and then clears the flag.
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
        // With no observed fields, this reports no change for any id.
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
