/*
 * Base for data-bound activities. onCreate applies a status-bar style, inflates the layout into
 * viewBinding, optionally creates an AdControl and registers with EventBus, then hands over to the
 * subclass's init(). Subclasses pick behaviour by overriding the hooks for style, layout, ads and
 * events. onDestroy undoes the same steps: it dismisses the load dialog, releases the ad control
 * and unregisters from EventBus. Shared helpers drive a title bar found by fixed view ids and a
 * single progress dialog kept in one field.
 */
package com.cynemex.ai13.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.pdjjxxt.zzzs.R;

import org.greenrobot.eventbus.EventBus;

import app.login.LoginManager;

import ad.AdControl;

/**
 * V is the generated binding class for the layout id returned by initContentView.
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {

    public V viewBinding;
    public AdControl adControl;
    public LoginManager oneKeyLoginUtils;
    private BaseCircleDialog circleDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hooks getImmersionTag(), initContentView() and usesAdControl() run here before
        // init(), so they must not depend on anything set up in init().
        setImmersion(getImmersionTag());
        // viewBinding is null until this line, so nothing that runs earlier in onCreate may touch
        // it.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (usesAdControl()) {
            adControl = new AdControl();
        }

        if (usesEventBus()) {
            // EventBus throws if the same subscriber registers twice, and it also throws for a
            // subscriber with no @Subscribe method, so a subclass returning true from
            // usesEventBus() must declare one.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        init();
    }

    /**
     * @param immersionTag :0: //文字深色
     *                     2: //文字浅色，透明状态栏
     *                     3: //文字浅色，透明状态栏
     *                     4: //非全屏，文字深色，状态栏使用color_bgf8
     *                     5: //文字浅色，透明状态栏
     *                     6: //文字深色，透明状态栏
     *                     7: //文字浅色，透明状态栏
     */
    private void setImmersion(int immersionTag) {
        // A tag outside 0 and 2 to 7, such as 1, matches no branch, so ImmersionBar is never
        // initialised and the window keeps its default status bar.
        if (immersionTag == 0) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarEnable(false)
                    .init();
        } else if (immersionTag == 2) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarEnable(false)
                    .init();
        } else if (immersionTag == 3) {
            //LightIcon
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false, 0f)
                    .navigationBarEnable(false)
                    .init();
        } else if (immersionTag == 4) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.color_bgf8)
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true)
                    .init();
        } else if (immersionTag == 5) {
            //LightIcon
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .transparentStatusBar()
                    .navigationBarEnable(false)
                    .init();
        } else if (immersionTag == 6) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .transparentStatusBar()
                    .navigationBarEnable(false)
                    .init();
        } else if (immersionTag == 7) {
            //LightIcon
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.2f)
                    .transparentStatusBar()
                    .navigationBarEnable(false)
                    .init();
        }
    }


    public boolean usesEventBus() {
        return false;
    }

    public boolean usesAdControl() {
        return false;
    }

    /**
     * With the default of 2, a subclass that does not override this gets a transparent status bar
     * with light text.
     */
    public int getImmersionTag() {
        return 2;
    }


    /**
     * Views are looked up by fixed ids, and both are null-checked. On a layout without a title bar
     * this does nothing, and the back image, when present, closes the activity.
     */
    public void setCustomTitle(String title) {
        TextView mTitle;
        ImageView imgClickFinish;

        mTitle = findViewById(R.id.mTitle);
        imgClickFinish = findViewById(R.id.imgClickFinish);


        if (mTitle != null) {
            mTitle.setText(title);
        }

        if (imgClickFinish != null) {
            imgClickFinish.setOnClickListener(v -> finish());
        }
    }

    /**
     * Unlike setCustomTitle, this requires the layout to contain R.id.imgSet, because that view is
     * used without a null check; the title and back views stay optional.
     */
    public void setCustomTitleWithMenuIcon(String title) {
        ImageView imgClickFinish,imgRight;
        TextView mTitle;
        imgRight = findViewById(R.id.imgSet);
        imgRight.setImageResource(R.mipmap.imgtoolbars_toolbar);
        mTitle = findViewById(R.id.mTitle);
        imgClickFinish = findViewById(R.id.imgClickFinish);


        if (mTitle != null) {
            mTitle.setText(title);
        }

        if (imgClickFinish != null) {
            imgClickFinish.setOnClickListener(v -> finish());
        }
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract void init();

    //右键添加事件
    public void setChatVipRightIconOnClick(final RightIconClickListener listener) {

        LinearLayout imgClickRight;
        imgClickRight = findViewById(R.id.imgClickRight);
        imgClickRight.setVisibility(View.VISIBLE);

        ImageView imgRight;
        imgRight = findViewById(R.id.imgSet);
        imgRight.setImageResource(R.mipmap.imgtoolbars_toolbar);
        imgClickRight.setOnClickListener(v -> listener.callback());
    }

    /**
     * A flag of 1 shows the button, and any other value hides it with GONE, so it takes no layout
     * space.
     */
    public void setChatVipRightIconVisible(int flag) {
        LinearLayout imgClickRight;
        imgClickRight = findViewById(R.id.imgClickRight);
        imgClickRight.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
    }

    public void showLoadDialog(boolean cancelEnable) {
        // cancelEnable drives both back-key and outside-touch cancelling. Only one dialog is
        // tracked: a second call replaces the field, and hideLoadDialog then reaches only the
        // newest dialog.
        circleDialog = new CircleDialog.Builder().setWidth(0.8f).setCancelable(cancelEnable).setCanceledOnTouchOutside(cancelEnable).setProgressText("加载中...").setProgressStyle(1).show(getSupportFragmentManager());
    }

    public void showLoadDialog(boolean cancelEnable, String msg) {
        circleDialog = new CircleDialog.Builder().setWidth(0.8f).setCancelable(cancelEnable).setCanceledOnTouchOutside(cancelEnable).setProgressText(msg).setProgressStyle(1).show(getSupportFragmentManager());
    }

    /**
     * Clearing the field after hiding makes later hideLoadDialog calls do nothing.
     */
    public void destroyProgress() {
        hideLoadDialog();
        this.circleDialog = null;
    }

    /**
     * The field is not cleared here, so repeated calls dismiss the same dialog again;
     * destroyProgress is what clears it.
     */
    public void hideLoadDialog() {
        if (this.circleDialog != null) {
            circleDialog.dismiss();
        }
    }



    public interface RightIconClickListener {
        public void callback();
    }

    public interface IntTripleListener {
        public void onValues(int value1, int value2, int values);
    }


    @Override
    public void onDestroy() {
        // usesEventBus() is asked again here, so it must return the same value it returned in
        // onCreate. The isRegistered check skips unregister for an activity that never registered.
        super.onDestroy();
        destroyProgress();
        if (adControl != null) {
            adControl.release();
        }
        if (usesEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

}
