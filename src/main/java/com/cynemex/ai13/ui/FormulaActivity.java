/*
 * Shows a screen with a filing number taken from app configuration, an ad, and a tappable area
 * that opens an in-app web page. init fills the text, asks the base class's adControl to show an
 * ad in adLinearLayout, then wires the click.
 */
package com.cynemex.ai13.ui;

import android.os.Bundle;
import android.view.View;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityFormulaBinding;

import config.AppConfigUtils;

public class FormulaActivity extends BaseActivity<ActivityFormulaBinding> {

    @Override
    public boolean usesAdControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("算法备案公示");

        // The text comes from the "REMARKNUM" key that AppConfigUtils looks up for this context.
        viewBinding.tvBa.setText(AppConfigUtils.getConfigValue(this,"REMARKNUM"));

        adControl.showAd(viewBinding.adLinearLayout,this);

        // A tap anywhere inside clickRoot opens WebActivity with a fixed title and a fixed
        // external address.
        viewBinding.clickRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startIntent(FormulaActivity.this,"app备案","https://beian.miit.gov.cn");
            }
        });
    }

    @Override
    public int getImmersionTag() {
        // Returns 0, the same as HttpPrivacy3Activity, whereas HowToUseActivity returns 2.
        return 0;
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_formula;
    }
}
