/*
 * Completes one-key sign-in on the network thread. On success it caches the account with no
 * password and posts a success event. On refusal or error it posts a failure event and also shows
 * the message as a toast on the given activity.
 */
package com.cynemex.ai13.net;

import android.app.Activity;

import com.cynemex.ai13.net.common.CommonApiService;
import com.cynemex.ai13.net.common.dto.TokenDto;
import com.cynemex.ai13.net.event.AutoLoginEvent;
import com.cynemex.ai13.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

public class NetManager {

    /**
     * Exchanges the one-key sign-in token for an account, keeps it and posts AutoLoginEvent; a
     * refusal is also shown on the activity.
     */
    public static void logNetSingle(String token, Activity activity) {
        AppExecutors.runNetworkIO(() -> {
            String msg;
            try {
                DataResponse<LoginData> response = HttpUtils.getInstance().getService(CommonApiService.class).loginByToken(new TokenDto(token));
                if (response.success()) {
                    // The password is null because an account made by one-key sign-in has none.
                    CacheUtils.setLogin(response.getData(), null);
                    EventBus.getDefault().post(new AutoLoginEvent(true, null));
                    // Returning early skips the failure event and the toast below.
                    return;
                }
                msg = response.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                msg = "登录失败，请检查网络";
            }
            EventBus.getDefault().post(new AutoLoginEvent(false, msg));
            // This copy is effectively final, so the UI lambda can capture it; msg itself is
            // assigned in two branches and cannot be captured.
            String shown = msg;
            // Toasts must run on the UI thread, and this lambda runs on the network thread.
            activity.runOnUiThread(() -> ToastUtils2.show(activity, shown));
        });
    }
}
