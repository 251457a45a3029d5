/*
 * Configures the full-screen portrait auth page on the shared helper, called from
 * LoginManager.initAuthHelper before the token request. applyUiConfig first registers a click
 * listener and an activity-result listener that close the page for back actions and one result. It
 * then clears custom view and XML registrations, sizes the page through adjustSize, and builds an
 * AuthUIConfig. The privacy-alert width is derived from the base class width.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mobile.auth.gatewayauth.ActivityResultListener;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.util.FileHelper;

import screen.DensityUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen portrait style, built by create for page type 0.
 */
public class PortraitAuthPage extends AuthPageBase {

    public PortraitAuthPage(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    /**
     * Steps run in order. Listeners are attached first, old registrations are removed, and the
     * size is computed before it is used in the config.
     */
    public void applyUiConfig() {
        this.authHelper.setUIClickListener(new AuthUIControlClickListener() {
            public void onClick(String code, Context context, String jsonString) {
                JSONObject json;
                // A non-empty payload is parsed. An empty one gives null, and malformed text gives
                // an empty object, on which optBoolean returns false and optString returns "".
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        json = new JSONObject(jsonString);
                    } else {
                        json = null;
                    }
                } catch (JSONException e) {
                    json = new JSONObject();
                }
                // The three back-related codes each call quitLoginPage because LoginManager hands
                // page cancelling to this listener. The remaining known codes only log or toast,
                // and unknown codes are ignored.
                switch (code) {
                    case "700010":
                        Log.e("全屏竖屏样式", "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        PortraitAuthPage.this.authHelper.quitLoginPage();
                        break;
                    case "700011":
                        Log.e("全屏竖屏样式", "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        PortraitAuthPage.this.authHelper.quitLoginPage();
                        break;
                    case "700000":
                        Log.e("全屏竖屏样式", "点击了授权页默认返回按钮");
                        PortraitAuthPage.this.authHelper.quitLoginPage();
                        break;
                    case "700001":
                        Log.e("全屏竖屏样式", "点击了授权页默认切换其他登录方式");
                        break;
                    case "700002":
                        // optBoolean defaults to false, so a missing isChecked field or a
                        // malformed payload also shows the toast.
                        if (!json.optBoolean("isChecked")) {
                            // This prompt appears only
                            // when the payload reports the privacy checkbox as unchecked.
                            // setPrivacyState(false) below makes that the starting state.
                            Toast.makeText(PortraitAuthPage.this.appContext, R.string.custom_toast, Toast.LENGTH_SHORT).show();
                        }
                        Log.e("全屏竖屏样式", "      mAuthHelper.getCurrentCarrierName()=" + PortraitAuthPage.this.authHelper.getCurrentCarrierName());
                        break;
                    // Checkbox changes and protocol clicks are only logged, with the state or the
                    // name and url read from the payload.
                    case "700003":
                        Log.e("全屏竖屏样式", "checkbox状态变为" + json.optBoolean("isChecked"));
                        break;
                    case "700004":
                        Log.e("全屏竖屏样式", "点击协议，name: " + json.optString("name") + ", url: " + json.optString("url"));
                        break;
                }
            }
        });
        // Clears custom XML and view registrations for both the auth page and the privacy dialog
        // before the new config is set.
        this.authHelper.removeAuthRegisterXmlConfig();
        this.authHelper.removeAuthRegisterViewConfig();
        this.authHelper.removePrivacyAuthRegisterViewConfig();
        this.authHelper.removePrivacyRegisterXmlConfig();
        // Two separate drawables are loaded from the same resource, one for the login button and
        // one for the privacy-alert button.
        Drawable logBtnBackground = this.appContext.getDrawable(R.drawable.selected_btn5);
        Drawable alertBtnBackground = this.appContext.getDrawable(R.drawable.selected_btn5);
        this.authHelper.setActivityResultListener(new ActivityResultListener() {
            public void onActivityResult(int requestcode, int resultcode, Intent data) {
                Log.i("全屏竖屏样式", "requestcode=" + requestcode + ";resultcode=" + resultcode + ";data=" + data);
                // Only request code 1002 with result code 1 closes the page. Every other result is
                // only logged.
                if (requestcode == 1002 && resultcode == 1) {
                    PortraitAuthPage.this.authHelper.quitLoginPage();
                }
            }
        });
        // On API level 26, BEHIND is used, which adjustSize turns into the activity's requested
        // orientation. Everywhere else, SENSOR_PORTRAIT is used. The same value is passed to
        // setScreenOrientation below, so the size and the page orientation agree.
        int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        adjustSize(orientation);
        // Three quarters of the dp width, truncated. For example, width 361 gives 1083 / 4f =
        // 270.75, which becomes 270.
        int alertW = (int) (width * 3 / 4f);
        // The privacy checkbox starts unchecked and the pre-login privacy alert is not shown. Even
        // so, the alert's size, colours, text and animations are all configured, with its height
        // and margins converted through DensityUtils.dp2px. Animation, shake, logo and
        // button-colour values are passed as resource names. The two protocol entries link to
        // FileHelper's agreement and privacy URLs. setPrivacyAlertOneColor is called twice with
        // the same colour.
        this.authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPrivacyBefore("我已阅读并同意")
                .setAppPrivacyOne("《用户使用协议》", FileHelper.getUserAgreementUrl())
                .setAppPrivacyTwo("《隐私政策》", FileHelper.getPrivacyPolicyUrl())
                .setAppPrivacyColor(ContextCompat.getColor(this.appContext, R.color.black), Color.parseColor("#ff093edf"))
                .setPrivacyOneColor(Color.parseColor("#ff093edf"))
                .setPrivacyTwoColor(Color.parseColor("#ff093edf"))
                .setPrivacyOperatorColor(Color.parseColor("#ff093edf"))
                .setNumberTextSpace(0.3f)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .privacyAlertProtocolLineSpaceDp(DensityUtils.dp2px(20f))
                .setNavColor(Color.parseColor("#ff093edf"))
                .setStatusBarColor(Color.parseColor("#ff093edf"))
                .setWebViewStatusBarColor(Color.parseColor("#ff093edf"))
                .setWebNavColor(Color.parseColor("#ff093edf"))
                .setWebHiddeProgress(true)
                .setPrivacyAlertTitleTypeface(Typeface.MONOSPACE)
                .setPrivacyAlertBtnTypeface(Typeface.MONOSPACE)
                .setPrivacyAlertOneColor(Color.parseColor("#ff093edf"))
                .setPrivacyAlertTwoColor(Color.parseColor("#ff093edf"))
                .setPrivacyAlertThreeColor(Color.parseColor("#ff093edf"))
                .setPrivacyAlertOperatorColor(Color.parseColor("#ff093edf"))
                .setNavTypeface(Typeface.SANS_SERIF)
                .setSloganTypeface(Typeface.SERIF)
                .setLogBtnTypeface(Typeface.MONOSPACE)
                .setSwitchTypeface(Typeface.MONOSPACE)
                .setProtocolTypeface(Typeface.MONOSPACE)
                .setNumberTypeface(Typeface.MONOSPACE)
                .setPrivacyAlertContentTypeface(Typeface.MONOSPACE)
                .setProtocolNameTypeface(Typeface.SANS_SERIF)
                .protocolNameUseUnderLine(true)
                .privacyAlertProtocolNameUseUnderLine(true)
                .setPrivacyState(false)
                .setLightColor(false)
                .setBottomNavColor(Color.TRANSPARENT)
                .setWebNavTextSizeDp(20)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setProtocolShakePath("protocol_shake")
                .setCheckBoxShakePath("protocol_shake")
                .setLogoImgPath("icon2")
                .setScreenOrientation(orientation)
                .setLogBtnBackgroundDrawable(logBtnBackground)
                .setPrivacyAlertBtnBackgroundImgDrawable(alertBtnBackground)
                .setPrivacyAlertIsNeedShow(false)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertMaskAlpha(0.5f)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertWidth(alertW)
                .setPrivacyAlertTitleBackgroundColor(Color.parseColor("#ffffff"))
                .setPrivacyAlertHeight(DensityUtils.dp2px(80f))
                .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                .setPrivacyAlertTitleTextSize(20)
                .setPrivacyAlertTitleColor(Color.parseColor("#ffffff"))
                .setPrivacyAlertContentTextSize(14)
                .setPrivacyAlertContentColor(Color.parseColor("#ffffff"))
                .setPrivacyAlertContentHorizontalMargin(DensityUtils.dp2px(20f))
                .setPrivacyAlertContentVerticalMargin(DensityUtils.dp2px(10f))
                .setPrivacyAlertBtnTextColor(Color.parseColor("#ff093edf"))
                .setPrivacyAlertBtnTextColorPath("privacy_alert_btn_color")
                .setPrivacyAlertEntryAnimation("in_activity")
                .setPrivacyAlertExitAnimation("out_activity")
                .setPrivacyAlertOneColor(Color.parseColor("#ff093edf"))
                .create());
    }
}
