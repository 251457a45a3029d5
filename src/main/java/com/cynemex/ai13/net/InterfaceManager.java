/*
 * Runs the account requests off the main thread and reports each result over EventBus rather than
 * by return value. Every call goes through AppExecutors.runNetworkIO, asks HttpUtils for a
 * CommonApiService, and updates CacheUtils only when the backend answers success. A failed request
 * still posts an event, except for the refresh, so screens waiting on a loading dialog can close
 * it. Callers subscribe to AutoLoginEvent or DeleteUserEvent before starting a call.
 */
package com.cynemex.ai13.net;

import com.cynemex.ai13.net.common.CommonApiService;
import com.cynemex.ai13.net.event.AutoLoginEvent;
import com.cynemex.ai13.net.event.DeleteUserEvent;
import com.cynemex.ai13.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state of its own; its only member is the nested LoginNet.
 */
public class InterfaceManager {

    /**
     * Account calls. Each runs in the background and ends by posting its event: AutoLoginEvent for
     * sign-in and refresh, DeleteUserEvent for cancelling the account.
     */
    public static class LoginNet {

        public static void login(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                try {
                    Map<String, String> body = new HashMap<>();
                    body.put("userName", userName);
                    body.put("password", password);
                    DataResponse<LoginData> response = service().login(body);
                    // Only a successful answer is cached, and the typed password is cached with
                    // it; the event that follows carries the backend's message in both cases.
                    if (response.success()) {
                        CacheUtils.setLogin(response.getData(), password);
                    }
                    EventBus.getDefault().post(new AutoLoginEvent(response.success(), response.getMessage()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including a parse error, is reported as a network failure so
                    // the waiting screen always gets an answer.
                    EventBus.getDefault().post(new AutoLoginEvent(false, "登录失败，请检查网络"));
                }
            });
        }

        /**
         * Re-reads the signed-in account (its paid features) from the backend.
         */
        public static void resetLoginDate() {
            AppExecutors.runNetworkIO(() -> {
                try {
                    DataResponse<LoginData> response = service().userInfo();
                    if (response.success()) {
                        // The stored password is handed back so the refreshed account is cached
                        // with the same password argument that login used.
                        CacheUtils.setLogin(response.getData(), CacheUtils.getUserPassword().getPassword());
                        // Clears the stored EXTRA_FEATURE value, and only after a successful
                        // refresh.
                        PreferenceUtils.put("EXTRA_FEATURE", "");
                        // The message is null here; a failed refresh posts nothing at all, so
                        // subscribers keep their previous state.
                        EventBus.getDefault().post(new AutoLoginEvent(true, null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        /**
         * Cancels the signed-in account; password is what the user typed to confirm.
         */
        public static void logoutAccount(String password) {
            AppExecutors.runNetworkIO(() -> {
                Map<String, String> body = new HashMap<>();
                body.put("password", password);
                // The request runs on the network thread because cancel itself does not switch
                // threads.
                cancel(body);
            });
        }

        /**
         * Cancels an account made by one-key sign-in, which has no password.
         */
        public static void logoutAccount2() {
            // An empty body means the cancel request sends no password field.
            AppExecutors.runNetworkIO(() -> cancel(new HashMap<>()));
        }

        private static void cancel(Map<String, String> body) {
            try {
                DataResponse<String> response = service().cancelAccount(body);
                // The local sign-in is cleared only once the backend accepts the cancellation.
                if (response.success()) {
                    CacheUtils.exitLogin();
                }
                EventBus.getDefault().post(new DeleteUserEvent(response.success(), response.getMessage()));
            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new DeleteUserEvent(false, "注销失败，请检查网络"));
            }
        }

        private static CommonApiService service() {
            // The service is fetched from the HttpUtils singleton on every call rather than held
            // in a field.
            return HttpUtils.getInstance().getService(CommonApiService.class);
        }
    }
}
