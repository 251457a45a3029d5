/*
 * Shows a variant of the filing screen with its own close icon. init wires the icon to finish(),
 * wires innerLayout to open WebActivity at a fixed address, and then shows an ad in
 * adLinearLayout.
 */
package com.cynemex.ai13.ui;

import android.os.Bundle;
import android.view.View;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityFormula2Binding;

public class FormulaTwoActivity extends BaseActivity<ActivityFormula2Binding> {

    @Override
    public boolean usesAdControl() {
        return true;
    }

    @Override
    public void init() {
        // The close icon ends only this activity and returns to whatever screen launched it.
        viewBinding.imgClickFinish.setOnClickListener(
                view -> finish()
        );

        viewBinding.innerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startIntent(FormulaTwoActivity.this,"app备案","https://beian.miit.gov.cn");
            }
        });
        // No custom title is set here, unlike FormulaActivity, so the layout's own header supplies
        // the close control.
        adControl.showAd( viewBinding.adLinearLayout,this);
    }

    @Override
    public int initContentView(Bundle arg0) {
        return R.layout.activity_formula2;
    }
}
