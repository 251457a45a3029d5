/*
 * Base for data-bound fragments that keeps its inflated root view across view recreations. The
 * first onCreateView inflates and binds the layout and creates the optional AdControl. Later calls
 * detach the cached root from its old parent and return it again. EventBus registration is checked
 * on every view creation, and teardown happens in onDestroy. initData() is the hook subclasses
 * override, called from onViewCreated once the view exists.
 */
package com.cynemex.ai13.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;

import ad.AdControl;

import app.login.LoginManager;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {

    /**
     * Set true each time onCreateView returns a view; this class never resets it.
     */
    public boolean mFlagInit;

    private BaseCircleDialog circleDialog;

    public View rootView;

    public Context context;

    public AdControl adControl;

    public LoginManager oneKeyLoginUtils;

    public V viewBinding;

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public boolean useEventBus() {
        return false;
    }

    public boolean usesAdControl() {
        return false;
    }

    public void initData() {

    }

    public void showLoadDialog(boolean cancelEnable) {
        // The dialog is shown with the child fragment manager, so it belongs to this fragment
        // rather than to the host activity.
        circleDialog = new CircleDialog.Builder().setWidth(0.5f).setCancelable(cancelEnable).setCanceledOnTouchOutside(cancelEnable).setProgressText("努力加载中").setProgressStyle(1).show(getChildFragmentManager());
    }

    public void showLoadDialog(boolean cancelEnable, String msg) {
        circleDialog = new CircleDialog.Builder().setWidth(0.5f).setCancelable(cancelEnable).setCanceledOnTouchOutside(cancelEnable).setProgressText(msg).setProgressStyle(1).show(getChildFragmentManager());
    }

    public void hideLoadDialog() {
        if (this.circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so the cached root is removed from its old container
        // before the fragment manager adds it again.
        if (rootView != null) {
            ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
            if (mViewGroup != null) {
                mViewGroup.removeView(rootView);
            }
        } else {
            // attachToRoot is false: the container only supplies layout params, and the fragment
            // manager attaches the returned view itself.
            rootView = inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
            viewBinding = DataBindingUtil.bind(rootView);
            // The AdControl is created only alongside the first inflation, so a fragment instance
            // keeps one control across view recreations.
            if (usesAdControl()) {
                adControl = new AdControl();
            }
        }

        // the view may be recreated while the fragment stays registered
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        context = getContext();
        mFlagInit = true;
        // getRoot() is the same cached rootView, whichever branch ran above.
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The control is released in onDestroy rather than on view destruction, so it survives
        // view recreation; nulling it keeps a second release from running.
        if (adControl != null) {
            adControl.release();
            adControl = null;
        }
        if (useEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }
}
