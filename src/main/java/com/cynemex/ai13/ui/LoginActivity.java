/*
 * Checks the two inputs locally, then starts LoginNet.login behind a loading dialog. The outcome
 * arrives later as an AutoLoginEvent on the main thread. That event closes the dialog and either
 * finishes the screen or shows why sign-in failed.
 */
package com.cynemex.ai13.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityLoginBinding;
import com.cynemex.ai13.net.InterfaceManager.LoginNet;
import com.cynemex.ai13.net.event.AutoLoginEvent;
import com.cynemex.ai13.util.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Signs in with an account name and password against the backend. "Forgot password" opens the
 * reset by merchant order number.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    public void init() {
        setCustomTitle("登录");
        viewBinding.tvForget.setOnClickListener(v ->
                startActivity(new Intent(this, ResetPassWordActivity.class)));
        viewBinding.tvLogin.setOnClickListener(v -> {
            // The account name is trimmed, but the password is used exactly as typed, so leading
            // or trailing spaces are part of it.
            String userName = viewBinding.etUserName.getText().toString().trim();
            String password = viewBinding.etPassword.getText().toString();
            // The checks run in order, and the first failing one shows a toast and sends no
            // request.
            if (TextUtils.isEmpty(userName)) {
                ToastUtils2.show(this, "请输入账号");
            } else if (TextUtils.isEmpty(password)) {
                ToastUtils2.show(this, "请输入密码");
            } else {
                // The dialog stays until onLogin receives an event.
                showLoadDialog(false, "正在登录...");
                LoginNet.login(userName, password);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(AutoLoginEvent event) {
        hideLoadDialog();
        if (event.isSuccess()) {
            ToastUtils2.show(this, "登录成功");
            finish();
        } else {
            // A null or empty message falls back to a generic retry text.
            ToastUtils2.show(this, TextUtils.isEmpty(event.getMsg()) ? "登录失败，请重试" : event.getMsg());
        }
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public int getImmersionTag() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }
}
