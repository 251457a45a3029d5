/*
 * Personal-center screen whose view state is computed by updateData from two inputs: whether a
 * cached user name is present, and whether paying is enabled through MembershipUtils or
 * CacheUtils. updateData runs on every onResume, and again after a successful pay or auto-login
 * event, a successful account deletion and a confirmed logout, so those flows refresh the header
 * without restarting the screen. init only wires click listeners: rows that open other screens,
 * three login entry points that pick one-key login or LoginActivity, a two-dialog account
 * cancellation that ends in a network call, and a confirmed logout. The cancellation reply arrives
 * as a DeleteUserEvent, which onUserDeleted handles.
 */
package com.cynemex.ai13.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.pdjjxxt.zzzs.R
import com.cynemex.ai13.database.entity.CreationListInfo
import com.cynemex.ai13.databinding.ActivityMineMainBinding
import com.cynemex.ai13.dialog.DialogCancel
import com.cynemex.ai13.dialog.PublicDialog
import com.cynemex.ai13.net.CacheUtils
import com.cynemex.ai13.net.InterfaceManager.LoginNet
import com.cynemex.ai13.net.constants.FeatureEnum
import com.cynemex.ai13.net.event.AutoLoginEvent
import com.cynemex.ai13.net.event.DeleteUserEvent
import com.cynemex.ai13.net.event.PayEvent
import com.cynemex.ai13.net.event.PayResultEvent
import com.cynemex.ai13.util.PreferenceUtils
import com.cynemex.ai13.util.FileHelper
import com.cynemex.ai13.util.ToastUtils2
import membership.MembershipUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.login.LoginManager
import java.util.ArrayList

/**
 * 我的——主界面
 */
class MineNewActivity : BaseActivity<ActivityMineMainBinding>() {

    var list: MutableList<CreationListInfo> = ArrayList<CreationListInfo>()

    /**
     * 更新适配数据
     */
    private fun updateData() {
        // Read before the branch but used only for a logged-in user, where it decides between
        // showing the open-VIP row and the VIP tag.
        val canUse: Boolean = CacheUtils.canUse(FeatureEnum.AI_TOOL)
        // An empty cached user name is treated as logged out; every login check in this class uses
        // the same test.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            // When the stored EXTRA_FEATURE value is the string "1", resetLoginDate is called on
            // every refresh for a logged-in user.
            val status: Any = PreferenceUtils.get("EXTRA_FEATURE", "")
            if (!TextUtils.isEmpty(status as String) && status == "1") {
                LoginNet.resetLoginDate()
            }

            viewBinding.tvUserName.setText(CacheUtils.getUserPassword().getUserName())
            // Example: with paying enabled and canUse false, layoutOpenVip shows and ivVipTag
            // hides; canUse true does the reverse. With paying disabled, both stay hidden whatever
            // canUse is.
            if (MembershipUtils.isPayEnabled() || CacheUtils.isNeedPay()) {
                viewBinding.layoutOpenVip.setVisibility(if (canUse) View.GONE else View.VISIBLE)
                viewBinding.ivVipTag.setVisibility(if (canUse) View.VISIBLE else View.GONE)
            } else {
                viewBinding.layoutOpenVip.setVisibility(View.GONE)
                viewBinding.ivVipTag.setVisibility(View.GONE)
            }

            viewBinding.tvUserName.setVisibility(View.VISIBLE)
            viewBinding.tvUserInfo.setVisibility(View.VISIBLE)
            viewBinding.tvLogin.setVisibility(View.GONE)
            viewBinding.tvLoginTip.setVisibility(View.GONE)
            viewBinding.layoutLogout.setVisibility(View.VISIBLE)
        } else {
            // Logged-out layout: the login prompts are shown, and the account views and the logout
            // row are hidden.
            viewBinding.ivVipTag.setVisibility(View.GONE)
            viewBinding.layoutLogout.setVisibility(View.GONE)
            viewBinding.tvUserName.setVisibility(View.GONE)
            viewBinding.tvUserInfo.setVisibility(View.GONE)
            viewBinding.tvLogin.setVisibility(View.VISIBLE)
            viewBinding.tvLoginTip.setVisibility(View.VISIBLE)

            // The open-VIP row can show even when logged out; clicking it then asks the user to
            // log in first.
            if (MembershipUtils.isPayEnabled() || CacheUtils.isNeedPay()) {
                viewBinding.layoutOpenVip.setVisibility(View.VISIBLE)
            } else {
                viewBinding.layoutOpenVip.setVisibility(View.GONE)
            }
        }
    }

    /**
     * 支付成功回调
     *
     * @param event 支付结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: PayResultEvent?) {
        try {
            // Only a successful result refreshes; a failed or null event leaves the screen
            // unchanged.
            if (event != null && event.isSuccess()) {
                updateData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A second payment event type leads to the same refresh, so a success arriving through either
     * type updates the VIP views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPay(payEvent: PayEvent) {
        try {
            if (payEvent.isSucceed()) {
                updateData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 登录状态更新
     *
     * @param event 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoLogin(event: AutoLoginEvent?) {
        // Only a successful auto-login refreshes the header.
        if (event != null && event.isSuccess()) {
            try {
                updateData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 注销事件回调
     *
     * @param event 注销事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserDeleted(event: DeleteUserEvent?) {
        // Runs before the null check, so any DeleteUserEvent, even a null one, dismisses the
        // loading dialog opened by the cancellation flow.
        hideLoadDialog()
        if (event != null) {
            if (!event.isSuccess()) {
                if (!TextUtils.isEmpty(event.getMsg())) {
                    // Appending an empty string passes the message as a plain string.
                    ToastUtils2.show(this@MineNewActivity, event.getMsg() + "")
                } else {
                    ToastUtils2.show(this@MineNewActivity, "注销失败，请重试！")
                }
            } else {
                ToastUtils2.show(this@MineNewActivity, "注销成功")
                // On success, updateData redraws the screen from the cached user name.
                updateData()
            }
        }
    }

    /**
     * 沉浸式状态栏标记
     */
    override fun getImmersionTag(): Int {
        return 0
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mine_main
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    /**
     * 初始化设置
     */
    override fun init() {
        setCustomTitle("个人中心")
        viewBinding.layoutFormula.setOnClickListener(View.OnClickListener { v: View? ->
            startActivity(Intent(this, FormulaActivity::class.java))
        })
        //分享
        viewBinding.layoutShare.setOnClickListener(View.OnClickListener { v: View? ->
            startActivity(
                Intent(
                    this,
                    ShareAppActivity::class.java
                )
            )
        })

        // The agreement, privacy, permission and privacy-setting rows all open
        // HttpPrivacy3Activity and differ only in the int passed to startIntent.
        viewBinding.layoutAgreement.setOnClickListener(View.OnClickListener { v: View? ->
            HttpPrivacy3Activity.startIntent(
                this,
                2
            )
        })

        //账号注销
        viewBinding.layoutCancelAccount.setOnClickListener(View.OnClickListener { view: View? ->
            val cancelDialog = DialogCancel.newInstance(if (FileHelper.isOneKeyLoginEnabled()) 1 else 0)
            // DialogCancel is built with 1 when one-key login is enabled, else 0. Its callback
            // gets the text the user entered. The literal "-1!@" ends the flow silently, empty
            // text shows a toast, and anything else opens a confirmation dialog.
            cancelDialog.setCallBack { content: String ->
                if (content == "-1!@") {
                    return@setCallBack
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.show(this, "请输入内容")
                    return@setCallBack
                }
                // The cancellation request is sent only from this confirmation dialog's callback.
                val dialog: PublicDialog = PublicDialog.newInstance(4)
                dialog.setCallBack {
                    // The loading dialog stays up until onUserDeleted receives the DeleteUserEvent and
                    // hides it.
                    showLoadDialog(false)
                    // With one-key login enabled, the request is sent without the entered text;
                    // otherwise that text is passed to logoutAccount.
                    if(FileHelper.isOneKeyLoginEnabled()){
                        // 执行账号注销的逻辑
                        LoginNet.logoutAccount2()
                    }else{
                        // 执行账号注销的逻辑
                        LoginNet.logoutAccount(content)
                    }
                }
                dialog.show(getSupportFragmentManager(), "PublicDialog")
            }
            cancelDialog.show(getSupportFragmentManager(), "DialogCancel")
        })

        //举报
        viewBinding.layoutReport.setOnClickListener(View.OnClickListener { v: View? ->
            startActivity(Intent(this, ReportActivity::class.java))
        })

        //意见反馈
        viewBinding.layoutFeedback.setOnClickListener(View.OnClickListener { v: View? ->
            FeekCommitActivity.startIntent(
                this,
                2
            )
        })

        //关于我们
        viewBinding.layoutAboutUs.setOnClickListener(View.OnClickListener { view: View? ->
            startActivity(
                Intent(
                    this,
                    AboutMeActivity::class.java
                )
            )
        })


        viewBinding.layoutPrivacy.setOnClickListener(View.OnClickListener { view: View? ->
            HttpPrivacy3Activity.startIntent(
                this,
                1
            )
        })


        viewBinding.layoutPermission.setOnClickListener(View.OnClickListener { view: View? ->
            HttpPrivacy3Activity.startIntent(
                this,
                3
            )
        })


        viewBinding.layoutPrivacySetting.setOnClickListener(View.OnClickListener { view: View? ->
            HttpPrivacy3Activity.startIntent(
                this@MineNewActivity,
                1001
            )
        })


        //登录
        viewBinding.ivAvatar.setOnClickListener(View.OnClickListener { view: View? ->
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                // The avatar, tvLogin and tvLoginTip share this logic, and each does nothing for a
                // logged-in user. A LoginManager is created on the first tap that needs it and is
                // then reused to launch the one-key page; without one-key login, LoginActivity is
                // started.
                if (FileHelper.isOneKeyLoginEnabled()) {
                    if (oneKeyLoginUtils == null) {
                        oneKeyLoginUtils = LoginManager()
                    }
                    oneKeyLoginUtils!!.launchLoginPage(this@MineNewActivity)
                } else {
                    val intent: Intent = Intent(this@MineNewActivity, LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        })

        viewBinding.tvLogin.setOnClickListener(View.OnClickListener { view: View? ->
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                if (FileHelper.isOneKeyLoginEnabled()) {
                    if (oneKeyLoginUtils == null) {
                        oneKeyLoginUtils = LoginManager()
                    }
                    oneKeyLoginUtils!!.launchLoginPage(this@MineNewActivity)
                } else {
                    val intent: Intent = Intent(this@MineNewActivity, LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        })

        viewBinding.tvLoginTip.setOnClickListener(View.OnClickListener { view: View? ->
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                if (FileHelper.isOneKeyLoginEnabled()) {
                    if (oneKeyLoginUtils == null) {
                        oneKeyLoginUtils = LoginManager()
                    }
                    oneKeyLoginUtils!!.launchLoginPage(this@MineNewActivity)
                } else {
                    val intent: Intent = Intent(this@MineNewActivity, LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        })

        //充值会员
        viewBinding.layoutOpenVip.setOnClickListener(View.OnClickListener { view: View? ->
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                // A logged-in user goes straight to PayActivity. A logged-out one gets a dialog
                // whose confirm opens LoginActivity, without the one-key login check that the
                // other login entry points make.
                val payIntent: Intent = Intent(this@MineNewActivity, PayActivity::class.java)
                startActivity(payIntent)
            } else {
                val dialog: PublicDialog = PublicDialog.newInstance(7)
                dialog.setCallBack {
                    val intent: Intent = Intent(this@MineNewActivity, LoginActivity::class.java)
                    startActivity(intent)
                }
                dialog.show(getSupportFragmentManager(), "PublicDialog")
            }
        })

        //退出登录
        viewBinding.tvLogout.setOnClickListener(View.OnClickListener { v: View? ->
            val dialog: PublicDialog = PublicDialog.newInstance(12)
            dialog.setCallBack {
                CacheUtils.exitLogin()
                updateData()
            }
            dialog.show(getSupportFragmentManager(), "PublicDialog")
        })
    }

    /**
     * Refreshing on every resume picks up state changed by screens started from here, such as
     * PayActivity or LoginActivity. Any exception from updateData is printed rather than crashing
     * the screen.
     */
    override fun onResume() {
        super.onResume()
        try {
            updateData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
