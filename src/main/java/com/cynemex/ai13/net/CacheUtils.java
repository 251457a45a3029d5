/*
 * Static cache of the account and the settings. init must run first: it opens the net_cache
 * preferences, restores the saved LoginData and starts refreshConfig on the network pool to store
 * the backend's settings. setLogin and exitLogin replace the LoginData object whole, and save
 * writes it back as JSON after each change.
 */
package com.cynemex.ai13.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cynemex.ai13.net.common.CommonApiService;
import com.cynemex.ai13.net.constants.FeatureEnum;
import com.cynemex.ai13.net.constants.SysConfigEnum;
import com.google.gson.Gson;

import java.util.Map;

/**
 * The signed-in account, the backend's settings and the AI service tokens, kept in memory and in
 * shared preferences. init loads them and fetches the settings in the background.
 */
public class CacheUtils {

    private static final Gson GSON = new Gson();
    private static SharedPreferences sp;
    /**
     * Never null, because init and exitLogin replace it with a fresh object instead of clearing
     * it.
     */
    private static LoginData loginData = new LoginData();

    public static synchronized void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("net_cache", Context.MODE_PRIVATE);
        LoginData saved = GSON.fromJson(sp.getString("login_data", null), LoginData.class);
        // On a first start there is no saved JSON, so fromJson gives null and an empty account is
        // used.
        loginData = saved == null ? new LoginData() : saved;
        AppExecutors.runNetworkIO(CacheUtils::refreshConfig);
    }

    private static void refreshConfig() {
        try {
            DataResponse<Map<String, String>> response = HttpUtils.getInstance().getService(CommonApiService.class).config();
            if (response.success()) {
                // Takes the class lock that the synchronized methods also hold, so this write
                // cannot interleave with setLogin or exitLogin.
                synchronized (CacheUtils.class) {
                    loginData.config = response.getData();
                    save();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void save() {
        sp.edit().putString("login_data", GSON.toJson(loginData)).apply();
    }

    public static synchronized LoginData getLoginData() {
        return loginData;
    }

    public static LoginData getUserPassword() {
        return getLoginData();
    }

    /**
     * Keeps an account the backend signed in; password is the one typed, null for one-key sign-in.
     */
    static synchronized void setLogin(LoginData data, String password) {
        // A reply without a token or settings keeps the current ones instead of erasing them.
        data.password = password;
        if (data.token == null) {
            data.token = loginData.token;
        }
        if (data.config == null || data.config.isEmpty()) {
            data.config = loginData.config;
        }
        loginData = data;
        save();
    }

    public static synchronized void exitLogin() {
        LoginData signedOut = new LoginData();
        // Signing out keeps the settings, so isNeedPay and the config reads still work.
        signedOut.config = loginData.config;
        loginData = signedOut;
        save();
    }

    public static String getConfig(String keyName, String defaultValue) {
        return getLoginData().getConfig(keyName, defaultValue);
    }

    public static boolean getConfigBoolean(String keyName, boolean defaultValue) {
        String value = getConfig(keyName, null);
        // For example, "TRUE" or "1" gives true, "no" gives false, and a missing or empty value
        // gives defaultValue.
        return TextUtils.isEmpty(value) ? defaultValue : "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public static int getConfigInt(SysConfigEnum config) {
        try {
            // A missing key reads as "0", and text that is not a number also ends as 0.
            return Integer.parseInt(getConfig(config.getKeyName(), "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Payment applies unless the backend says otherwise; until its settings arrive it does.
     */
    public static boolean isNeedPay() {
        return getConfigBoolean(SysConfigEnum.NEED_PAY.getKeyName(), true);
    }

    /**
     * True when a signed-in account holds the paid feature.
     */
    public static synchronized boolean canUse(FeatureEnum feature) {
        // An empty userName counts as signed out, whatever features are stored.
        return !TextUtils.isEmpty(loginData.userName) && loginData.features != null
                && loginData.features.contains(feature.name());
    }

    public static String getBaiduToken(String type) {
        // Tokens and their times are stored per type under separate keys outside LoginData, so
        // exitLogin leaves them in place.
        return sp.getString("baidu_token_" + type, "");
    }

    public static void setBaiduToken(String type, String token) {
        sp.edit().putString("baidu_token_" + type, token).apply();
    }

    public static long getBaiduTokenTime(String type) {
        return sp.getLong("baidu_token_time_" + type, 0L);
    }

    public static void setBaiduTokenTime(String type, long time) {
        sp.edit().putLong("baidu_token_time_" + type, time).apply();
    }
}
