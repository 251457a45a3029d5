/*
 * Feedback form that limits input to 200 characters with a live counter and checks the text before
 * submitting. Submitting blank text asks for input; with no logged-in user it opens one-key login
 * when enabled, or LoginActivity otherwise; with a user it shows success and closes.
 */
package com.cynemex.ai13.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityFeedBackBinding;
import com.cynemex.ai13.net.CacheUtils;
import com.cynemex.ai13.util.ToastUtils2;
import com.cynemex.ai13.util.FileHelper;

import app.login.LoginManager;

public class FeekCommitActivity extends BaseActivity<ActivityFeedBackBinding> {
    /**
     * Upper limit on feedback length, enforced by the watcher below and shown in the counter.
     */
    private static final int MAX_NUM = 200;
    public static void startIntent(Context context, int type){
        Intent intent=new Intent(context,FeekCommitActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Excess text is cut off: pasting 250 characters deletes 200..250 and the counter
            // shows "200/200". The delete fires the watcher again, which then only updates the
            // count.
            if (editable.length() > MAX_NUM) {
                    editable.delete(MAX_NUM, editable.length());
            }
            String textLen=editable.length() + "/"+MAX_NUM;
            viewBinding.tvNumber.setText(textLen);
        }
    };


    @Override
    public void init() {
        setCustomTitle("意见反馈");
        viewBinding.remarkEdit.addTextChangedListener(watcher);
        clicks();
        adControl.bindAd(viewBinding.adLinearLayout,this);
    }

    @Override
    public int getImmersionTag() {
        return 0;
    }

    @Override
    public boolean usesAdControl() {
        return true;
    }


    private void clicks() {
        viewBinding.clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.remarkEdit.setText("");
            }
        });
        TextView tvCommit = findViewById(R.id.tvCommitNet);
        tvCommit.setText("提交");
        tvCommit.setOnClickListener(v -> {
            // Text with only whitespace counts as empty.
            if (TextUtils.isEmpty(viewBinding.remarkEdit.getEditableText().toString().trim())) {
                ToastUtils2.show(FeekCommitActivity.this, "请输入内容");
            }else {
                // An empty user name means no login; the LoginManager is created on first need and
                // reused.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    ToastUtils2.show(FeekCommitActivity.this, "请登录");
                    if(FileHelper.isOneKeyLoginEnabled()){
                        if(oneKeyLoginUtils==null){
                            oneKeyLoginUtils=new LoginManager();
                        }
                        oneKeyLoginUtils.launchLoginPage(this);
                    }else {
                        startActivity(new Intent(this,LoginActivity.class));
                    }
                } else {
                    ToastUtils2.show(FeekCommitActivity.this, "提交成功");
                    finish();
                }
            }
        });
    }
}
