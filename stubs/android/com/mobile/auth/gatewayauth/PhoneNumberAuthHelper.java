// Stand-in for the one-key sign-in SDK (com.mobile.auth.gatewayauth), which asks the mobile carrier for a
// token naming the SIM's phone number. There is no device, SIM or carrier here: no auth page is shown, and
// a token request or pre-fetch answers, on the main thread, that one-key sign-in is unavailable (code
// 600008, no mobile network). Sign in with LoginActivity instead.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    /**
     * Each call makes a new helper with its own listener, unlike the SDK, whose getInstance hands
     * back one shared helper and only swaps in the listener given.
     */
    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        PhoneNumberAuthHelper helper = new PhoneNumberAuthHelper();
        helper.listener = listener;
        return helper;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    private static final String UNAVAILABLE = "{\"code\":\"600008\",\"msg\":\"no mobile network\"}";

    public void getLoginToken(Context context, int timeout) {
        handler.post(() -> {
            if (listener != null) {
                listener.onTokenFailed(UNAVAILABLE);
            }
        });
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preListener) {
        handler.post(() -> preListener.onTokenFailed(getCurrentCarrierName(), UNAVAILABLE));
    }

    /**
     * Always empty here, while the SDK names the carrier of the SIM in use.
     */
    public String getCurrentCarrierName() {
        return "";
    }

    public Reporter getReporter() {
        return new Reporter();
    }

    public void setAuthSDKInfo(String info) {
    }

    public void checkEnvAvailable() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setUIClickListener(AuthUIControlClickListener clickListener) {
    }

    public void setActivityResultListener(ActivityResultListener resultListener) {
    }

    public void userControlAuthPageCancel() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
