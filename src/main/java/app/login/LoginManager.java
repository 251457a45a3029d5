/*
 * Drives a one-tap phone-number login through PhoneNumberAuthHelper. launchLoginPage first runs
 * setupAuthSdk, which builds the token listener and gets the helper with the SDK info. It then
 * creates the page style and calls initAuthHelper, which applies the UI and requests a token. The
 * result comes back through tokenListener: success posts a TokenDto on EventBus, and both outcomes
 * close the page and detach the listener. startLogin only sets up the SDK and runs preLogin, and
 * does not open the page.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.MyApplication;
import com.cynemex.ai13.net.common.dto.TokenDto;
import com.cynemex.ai13.util.PreferenceUtils;
import com.cynemex.ai13.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

public class LoginManager {
    /**
     * Passed to AuthPageBase.create, where only 0 yields a page.
     */
    public int pageType = 0;//0 全屏竖屏
    public static final String TAG = "f";
    public AuthPageBase pageConfig;
    public TokenResultListener tokenListener;

    // 密钥配置
    public void setupAuthSdk(String sdkInfo) {
        // A new listener is built on each setup call and handed to getInstance. Its callbacks read
        // the authHelper field when they fire, not when the listener is built.
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String jsonString) {
                dismissLoading();
                Log.e(TAG, "获取token成功");
                try {
                    TokenRet result = TokenRet.fromJson(jsonString);
                    // The two checks are independent ifs. "600001" only logs, and only "600000"
                    // delivers the token and closes the page.
                    if ("600001".equals(result.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + jsonString);
                    }
                    if ("600000".equals(result.getCode())) {
                        Log.i(TAG, "获取token成功：" + "   " + authHelper + "   ");
                        // The token leaves this class only as a TokenDto event. Closing the page
                        // and clearing the listener follow the post.
                        EventBus.getDefault().post(new TokenDto(result.getToken()));
                        authHelper.quitLoginPage();
                        authHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String jsonString) {
                Log.e(TAG, "获取token失败：" + jsonString);
                dismissLoading();
                // hideLoginLoading clears the SDK's loading state on the auth page. That is
                // separate from loadingDialog, which the line above closes.
                authHelper.hideLoginLoading();
                try {
                    TokenRet result = TokenRet.fromJson(jsonString);
                    // Three codes get fixed toasts. Any other parsed result shows its message
                    // prefixed with "__". Parse errors are only printed, and the page is still
                    // closed below.
                    if (null != result && result.getCode().equals("600008")) {

                        ToastUtils2.show(MyApplication.getInstance(), "请开启移动网络后重试");
                    } else if (null != result && result.getCode().equals("600011")) {
                        ToastUtils2.show(MyApplication.getInstance(), "登录失败，请重试");
                    } else if (null != result && result.getCode().equals("600012")) {
                        ToastUtils2.show(MyApplication.getInstance(), "预取号失败，请检查手机时间设置是否正确");
                    } else if (null != result) {
                        ToastUtils2.show(MyApplication.getInstance(), "__" + result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //失败之后马上关闭授权页
                authHelper.quitLoginPage();
                authHelper.setAuthListener(null);
            }
        };

        authHelper = PhoneNumberAuthHelper.getInstance(MyApplication.getInstance(), tokenListener);
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(sdkInfo);
    }

   public static String getTag(){
        return TAG;
   }
    /**
     * 预取号
     */
    public void preLogin() {
        // The 5000 ms accelerate call needs authHelper from setupAuthSdk first, which is the order
        // startLogin uses. Both result callbacks are empty, so the outcome is ignored.
        int timeOut = 5000;
        authHelper.accelerateLoginPage(timeOut, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
            }

            @Override
            public void onTokenFailed(String s, String s1) {
            }

        });
    }

    /**
     * Null until setupAuthSdk or initAuthHelper assigns it. The token listener reads it at
     * callback time.
     */
    public PhoneNumberAuthHelper authHelper;

    /**
     * pageConfig must be non-null. launchLoginPage sets it from create. The UI is configured
     * before getLoginToken so the page opens already styled.
     */
    public final void initAuthHelper(FragmentActivity loginActivity) {
        authHelper = PhoneNumberAuthHelper.getInstance(MyApplication.getInstance(), tokenListener);
        authHelper.checkEnvAvailable();
        pageConfig.applyUiConfig();
        // After this call, back presses reach the click listener set in applyUiConfig, which
        // closes the page itself.
        authHelper.userControlAuthPageCancel();
        authHelper.keepAuthPageLandscapeFullSreen(true);
        authHelper.keepAllPageHideNavigationBar();
        authHelper.expandAuthPageCheckedScope(true);
        int timeOut = 5000;
        requestLoginToken(timeOut, loginActivity);
    }

    public void requestLoginToken(int timeOut, FragmentActivity loginActivity) {
        // The token request starts before any dialog is shown. tokenListener dismisses the dialog
        // on success or failure.
        authHelper.getLoginToken(MyApplication.getInstance(), timeOut);
        // The preference is empty only before its first write, so the dialog appears once. For
        // example, on a first run "" shows the dialog and stores "1", and later calls find "1" and
        // skip it.
        String s = (String) PreferenceUtils.get("FLAGCONSTANT", "");
        if (TextUtils.isEmpty(s)){
            showLoading("加载中", loginActivity);
            PreferenceUtils.put("FLAGCONSTANT","1");
        }
    }

    public void showLoading(String message, Context context) {
        // The dialog is built once and reused, so it keeps the context from the first call even if
        // a later call passes another one. Users can cancel it.
        if (loadingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.bgdialog_sekkbar, null);
            builder.setView(view);
            builder.setCancelable(true);
            loadingDialog = builder.create();
        }
        loadingDialog.show();
    }

    public AlertDialog loadingDialog;

    public void dismissLoading() {
        // Does nothing if the dialog was never built.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void startLogin() {
        String SDK_INFO = "YOUR_AUTH_SDK_INFO";
        setupAuthSdk(SDK_INFO);
        preLogin();
    }

    // 启动登录流程
    public void launchLoginPage(FragmentActivity loginActivity) {
        String SDK_INFO = "YOUR_AUTH_SDK_INFO";
        setupAuthSdk(SDK_INFO);
        // The page is created before initAuthHelper because initAuthHelper calls
        // pageConfig.applyUiConfig. It receives the helper that setupAuthSdk just assigned.
        pageConfig = AuthPageBase.create(pageType, loginActivity, authHelper);
        initAuthHelper(loginActivity);
    }
}
