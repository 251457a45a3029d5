/*
 * Resets a password using a merchant order number. The reset button validates in a fixed order
 * (order number present, password length 6 to 16, letters and digits only, confirmation equal) and
 * shows a toast for the first rule that fails. When all pass it shows a progress dialog held in
 * circleDialog and calls HttpManager.findUserPasswordByOrder; both callbacks dismiss that dialog
 * on the UI thread, and only success finishes the screen.
 */
package com.cynemex.ai13.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityResetPassWordBinding;
import com.cynemex.ai13.net.HttpManager;
import com.cynemex.ai13.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai13.util.ToastUtils2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetPassWordActivity extends BaseActivity<ActivityResetPassWordBinding> {
  private void clicks() {
    this.viewBinding.tvReset.setOnClickListener(v-> {
      if (TextUtils.isEmpty(ResetPassWordActivity.this.viewBinding.etOrderNumber.getText().toString())) {
          ToastUtils2.show(ResetPassWordActivity.this, "请输入商户单号");
        } else if (ResetPassWordActivity.this.viewBinding.etPassword.getText().toString().length() < 6 || ResetPassWordActivity.this.viewBinding.etPassword.getText().toString().length() > 16) {
          ToastUtils2.show(ResetPassWordActivity.this, "请输入6-16位的密码");
        } else if (hasSpecialCharacter(viewBinding.etPassword.getText().toString())) {
          ToastUtils2.show(ResetPassWordActivity.this, "密码只能输入字母和数字");
        } else if (!ResetPassWordActivity.this.viewBinding.etPassword.getText().toString().equals(ResetPassWordActivity.this.viewBinding.etPasswordAgain.getText().toString())) {
          ToastUtils2.show(ResetPassWordActivity.this, "两次密码输入不一致");
        } else {
          // Neither back nor an outside touch closes the dialog; only the two callbacks below
          // dismiss it.
          circleDialog = new CircleDialog.Builder()
              .setWidth(0.5f)
              .setCanceledOnTouchOutside(false)
              .setCancelable(false)
              .setProgressText("正在重置...")
              .setProgressStyle(1)
              .show(getSupportFragmentManager());
          HttpManager.findUserPasswordByOrder(viewBinding.etOrderNumber.getText().toString(), viewBinding.etPassword.getText().toString(), new HttpManager.IFindUserPasswordByOrderVO() {
            @Override
            public void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO vt) {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  circleDialog.dismiss();
                  ToastUtils2.show(ResetPassWordActivity.this, "重置成功");
                  finish();
                }
              });
            }

            @Override
            public void error(String msg) {
              ResetPassWordActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  circleDialog.dismiss();
                  ToastUtils2.show(ResetPassWordActivity.this, msg);
                }
              });

            }
          });

        }

      });
  }

  public BaseCircleDialog circleDialog;

  /**
   * find() returns true if any character other than an ASCII letter or digit appears anywhere in
   * the string, as the rule shown to the user says.
   */
  private boolean hasSpecialCharacter(String str) {
    Pattern p = Pattern.compile("[^A-Za-z0-9]");
    Matcher m = p.matcher(str);
    // An empty string returns false, but clicks has already rejected short passwords by then.
    return m.find();
  }

  @Override
  public void init() {

   // The back icon simply closes the screen.
   this.viewBinding.ivBack.setOnClickListener(v->finish());
   this.viewBinding.tvReset.setText("重置密码");

   this.viewBinding.tvHelp.setOnClickListener(v->
          startActivity(new Intent(ResetPassWordActivity.this, PasswordHelpActivity.class)));
    clicks();
  }

  @Override
  public int initContentView(Bundle bundle) {
    return R.layout.activity_reset_pass_word;
  }
}
