/*
 * Shows a QR code for the app download link and lets the user share the app. The config key
 * "app_download_url" drives both parts: the QR code encodes it with AppUtils.getDownloadUrl passed
 * as the default, while shareApp uses an empty default and picks FileOpenUtils.shareDefault when
 * the value is empty and shareDownloadUrl otherwise. init also shows an ad into adContainer.
 */
package com.cynemex.ai13.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityShareAppBinding;
import com.cynemex.ai13.net.CacheUtils;
import com.cynemex.ai13.util.ImageUrlUtils;
import com.cynemex.ai13.util.RoundedCornersTransform;
import com.cynemex.ai13.util.FileOpenUtils;

import app.AppUtils;
import screen.DensityUtils;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {

  @Override
  public boolean usesAdControl() {
    return true;
  }
  private void shareApp() {
    // The empty default here is what sends the share to shareDefault when no link is configured.
    String  downloadUrl = CacheUtils.getLoginData().getConfig("app_download_url","");
    if (TextUtils.isEmpty(downloadUrl)) {
      FileOpenUtils.shareDefault(this);
    } else {
      FileOpenUtils.shareDownloadUrl(this);
    }
  }

  @Override
  public void init() {

    this.setCustomTitle("分享应用");

    // The QR image is generated at 268dp square, converted to pixels, and drawn with corners
    // rounded by 12.
    Glide.with(this).load(ImageUrlUtils.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url", AppUtils.getDownloadUrl(ShareAppActivity.this)),DensityUtils.dp2px(268),DensityUtils.dp2px(268),null))
        .transform(new RoundedCornersTransform(this,12))
        .into(this.viewBinding.ivQrCode);

    this.viewBinding.tvShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareApp();
      }
    });

    //广告
    adControl.showAd(this.viewBinding.adContainer, this);

  }

  @Override
  public int getImmersionTag() {
    return 0;
  }

  @Override
  public int initContentView(Bundle bundle) {
    return R.layout.activity_share_app;
  }
}
