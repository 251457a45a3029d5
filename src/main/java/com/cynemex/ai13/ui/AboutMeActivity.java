/*
 * Shows the about screen: it sets the title, loads the app logo resource through Glide with
 * center-crop and 15-unit rounded corners, and fills in the contact value from config, the app
 * name and a fixed version string. It then binds a banner ad into its container. BaseActivity's
 * onCreate inflates viewBinding and creates adControl before init() runs, so both are ready here.
 */
package com.cynemex.ai13.ui;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityAboutMeBinding;
import com.cynemex.ai13.util.RoundedCornersTransform;

import app.AppUtils;
import config.AppConfigUtils;

public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {

    @Override
    public void init() {
        setCustomTitle("关于我们");

        int logo = AppUtils.getLogoRes(this);

        RequestOptions options = new RequestOptions().centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransform(this, 15));

        Glide.with(this).load(logo).apply(options).into(viewBinding.imgLogo);

        viewBinding.tvQq.setText(AppConfigUtils.getConfigValue(this, "KEFU_QQ"));

        viewBinding.tvAppName.setText(AppConfigUtils.getAppName(this));
        viewBinding.tvVersion.setText("V6.0.0");

        // adControl is only created because usesAdControl() returns true below; without that
        // override this line throws a NullPointerException.
        adControl.bindBanner(viewBinding.bannerContainer,this);
    }

    @Override
    public int getImmersionTag() {
        // Tag 0 gives dark status-bar text without a transparent status bar, where BaseActivity's
        // default tag is 2.
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public boolean usesAdControl() {
        return true;
    }
}
