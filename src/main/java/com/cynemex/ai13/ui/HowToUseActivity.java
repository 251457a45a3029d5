/*
 * Shows a static usage guide, with a title and an ad. Callers open it through startIntent, and
 * init sets the title and fills adLinearLayout.
 */
package com.cynemex.ai13.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityHowToUseBinding;

public class HowToUseActivity extends BaseActivity<ActivityHowToUseBinding> {

    /**
     * Builds a plain explicit intent with no extras, so the screen always looks the same however
     * it is opened.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, HowToUseActivity.class);
        context.startActivity(intent);
    }


    @Override
    public boolean usesAdControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("使用指南");

        adControl.showAd(viewBinding.adLinearLayout,this);
    }

    @Override
    public int getImmersionTag() {
        // Returns 2, unlike the 0 that the other screens in this package return.
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_how_to_use;
    }
}
