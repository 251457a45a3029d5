/*
 * Collects a report text and a contact, requires a logged-in user, and submits both through
 * HttpManager.sendCallback as a FeedbackDto. init attaches watcher, which caps the content at
 * MAX_NUM and updates the counter, wires the clear and submit buttons through clicks, and shows an
 * ad into adContainer. Submitting checks the contact, then the content, then the cached user name;
 * without a user name it opens a login screen instead of sending. The network callback closes the
 * screen when its message is empty.
 */
package com.cynemex.ai13.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityReportBinding;
import com.cynemex.ai13.net.CacheUtils;
import com.cynemex.ai13.net.HttpManager;
import com.cynemex.ai13.net.common.dto.FeedbackDto;
import com.cynemex.ai13.util.ToastUtils2;
import com.cynemex.ai13.util.FileHelper;

import app.login.LoginManager;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {

  @Override
  public boolean usesAdControl() {
    return true;
  }
  private void clicks() {
  // The submit button is looked up by id rather than through viewBinding, and its label is set
  // here.
  TextView   textView = findViewById(R.id.tvCommitNet);
    textView.setText("提交");
    this.viewBinding.btnClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ReportActivity.this.viewBinding.etContent.setText("");
      }
    });
    textView.setOnClickListener(v-> {
        // The contact is checked untrimmed, so spaces alone pass; the content is trimmed, so
        // whitespace-only text is rejected.
        if (TextUtils.isEmpty(this.viewBinding.etContact.getText().toString())) {
          ToastUtils2.show(ReportActivity.this,  "请输入您的联系方式");
        } else if (TextUtils.isEmpty(this.viewBinding.etContent.getText().toString().trim())) {
          ToastUtils2.show(ReportActivity.this,  "请输入举报内容");
        } else {
          // A non-empty cached user name counts as logged in; without one nothing is sent, and the
          // user must tap submit again after logging in.
          if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            ToastUtils2.show(ReportActivity.this,  "请登录");
            if (FileHelper.isOneKeyLoginEnabled()) {
              // Created on the first tap that needs it and reused on later taps.
              if (oneKeyLoginUtils == null) {
                oneKeyLoginUtils = new LoginManager();
              }
              oneKeyLoginUtils.launchLoginPage(ReportActivity.this);
            } else {
              startActivity(new Intent(ReportActivity.this, LoginActivity.class));
            }
          } else {
            HttpManager.sendCallback(new HttpManager.ISendCode() {
              @Override
              public void callback(String msg) {
                // The result is posted to the UI thread before showing toasts or finishing.
                ReportActivity.this.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    try {
                      // An empty message means success; any other text is shown and the screen
                      // stays open for another attempt.
                      if (TextUtils.isEmpty(msg)) {
                        ToastUtils2.show(ReportActivity.this, "举报成功");
                        ReportActivity.this.finish();
                      } else {
                        ToastUtils2.show(ReportActivity.this, msg);
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                });
              }
            }, new FeedbackDto(
                "举报投诉",
                ReportActivity.this.viewBinding.etContent.getText().toString().trim(),
                ReportActivity.this.viewBinding.etContact.getText().toString())
            );

          }

        }
      });
  }


  private static final int MAX_NUM = 200;// 设置最大显示字数

  public TextWatcher watcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      // s 输入结束后的总字符
      if (s.length() > MAX_NUM) {
        // For example, pasting 250 characters truncates to 200; delete notifies the watchers
        // again, and that nested call sees 200, skips the delete and sets "200/200".
        s.delete(MAX_NUM, s.length());
      }

      String contentLength = s.length() + "/" + MAX_NUM;

      ReportActivity.this.viewBinding.tvCount.setText(contentLength);
    }
  };

  @Override
  public void init() {
    this.setCustomTitle("举报投诉");
    this.viewBinding.etContent.addTextChangedListener(watcher);
    // 设置提交按钮点击事件
    clicks();
    //广告
    adControl.showAd(this.viewBinding.adContainer, this);
  }

  @Override
  public int getImmersionTag() {
    return 0;
  }

  @Override
  public int initContentView(Bundle bundle) {
    return R.layout.activity_report;
  }
}
