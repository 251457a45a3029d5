/*
 * Shows membership using the state already on the device, then asks for a fresh copy of the
 * account. The refresh reports back through AutoLoginEvent, and each such event redraws the label.
 */
package com.cynemex.ai13.ui;

import android.os.Bundle;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityPayBinding;
import com.cynemex.ai13.net.InterfaceManager.LoginNet;
import com.cynemex.ai13.net.event.AutoLoginEvent;
import com.cynemex.ai13.util.ToastUtils2;

import membership.MembershipUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The VIP screen. Membership is what the backend reports for the account; this build has no
 * payment channel, so an order always comes back unpaid and never makes the user a member.
 */
public class PayActivity extends BaseActivity<ActivityPayBinding> {

    /**
     * The label is recomputed from MembershipUtils every time and never stored.
     */
    private void showState() {
        viewBinding.tvVipState.setText(MembershipUtils.isMember() ? "您已是会员" : "您还不是会员");
    }

    @Override
    public void init() {
        setCustomTitle("开通会员");
        // Drawn once immediately so the label is never blank while the refresh runs.
        showState();
        // A successful refresh posts AutoLoginEvent and onAccount redraws; a failed one posts
        // nothing, so the first label stays.
        LoginNet.resetLoginDate();
        viewBinding.tvPay.setOnClickListener(v -> ToastUtils2.show(this, "支付未完成"));
        findViewById(R.id.tvVipAgreement).setOnClickListener(v -> HttpPrivacy3Activity.startIntent(this, 123123));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccount(AutoLoginEvent event) {
        showState();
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
        return R.layout.activity_pay;
    }
}
