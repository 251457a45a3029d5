/*
 * Holds nineteen final, typed references for an account screen: an avatar and a tag image, a set
 * of clickable rows, and the login and user labels. A subclass maps the inflated tree and passes
 * the views in parameter order. This constructor sets up ViewDataBinding and then stores each view
 * once. Most layout-prefixed fields are TextViews, but layoutLogout and layoutOpenVip are
 * LinearLayouts, so code that touches them must use that type.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_mine_main that the screen reads, passed in by the subclass in parameter order.
 */
public abstract class ActivityMineMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivVipTag;
    @NonNull
    public final android.widget.TextView layoutAboutUs;
    @NonNull
    public final android.widget.TextView layoutAgreement;
    @NonNull
    public final android.widget.TextView layoutCancelAccount;
    @NonNull
    public final android.widget.TextView layoutFeedback;
    @NonNull
    public final android.widget.TextView layoutFormula;
    /**
     * Unlike most layout-prefixed fields, this one and layoutOpenVip are LinearLayout containers,
     * not TextViews.
     */
    @NonNull
    public final android.widget.LinearLayout layoutLogout;
    @NonNull
    public final android.widget.LinearLayout layoutOpenVip;
    @NonNull
    public final android.widget.TextView layoutPermission;
    @NonNull
    public final android.widget.TextView layoutPrivacy;
    @NonNull
    public final android.widget.TextView layoutPrivacySetting;
    @NonNull
    public final android.widget.TextView layoutReport;
    @NonNull
    public final android.widget.TextView layoutShare;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvLoginTip;
    @NonNull
    public final android.widget.TextView tvLogout;
    @NonNull
    public final android.widget.TextView tvUserInfo;
    @NonNull
    public final android.widget.TextView tvUserName;

    /**
     * The parameters follow the field order, and the subclass depends on that order. Many
     * neighbours share the TextView type, so a reordering would still compile but would attach
     * views to the wrong fields.
     */
    public ActivityMineMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivVipTag
        , android.widget.TextView layoutAboutUs
        , android.widget.TextView layoutAgreement
        , android.widget.TextView layoutCancelAccount
        , android.widget.TextView layoutFeedback
        , android.widget.TextView layoutFormula
        , android.widget.LinearLayout layoutLogout
        , android.widget.LinearLayout layoutOpenVip
        , android.widget.TextView layoutPermission
        , android.widget.TextView layoutPrivacy
        , android.widget.TextView layoutPrivacySetting
        , android.widget.TextView layoutReport
        , android.widget.TextView layoutShare
        , android.widget.TextView tvLogin
        , android.widget.TextView tvLoginTip
        , android.widget.TextView tvLogout
        , android.widget.TextView tvUserInfo
        , android.widget.TextView tvUserName
        ) {
        // All fields are final, so they are assigned here exactly once, after the super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivVipTag = ivVipTag;
        this.layoutAboutUs = layoutAboutUs;
        this.layoutAgreement = layoutAgreement;
        this.layoutCancelAccount = layoutCancelAccount;
        this.layoutFeedback = layoutFeedback;
        this.layoutFormula = layoutFormula;
        this.layoutLogout = layoutLogout;
        this.layoutOpenVip = layoutOpenVip;
        this.layoutPermission = layoutPermission;
        this.layoutPrivacy = layoutPrivacy;
        this.layoutPrivacySetting = layoutPrivacySetting;
        this.layoutReport = layoutReport;
        this.layoutShare = layoutShare;
        this.tvLogin = tvLogin;
        this.tvLoginTip = tvLoginTip;
        this.tvLogout = tvLogout;
        this.tvUserInfo = tvUserInfo;
        this.tvUserName = tvUserName;
    }
}
