/*
 * Two fire-and-forget backend calls: sendCallback posts feedback and findUserPasswordByOrder
 * resets a password. Each runs on the network pool, calls CommonApiService through HttpUtils, and
 * turns a backend error or an exception into a message for its callback. Callers must switch to
 * the main thread themselves before they touch views.
 */
package com.cynemex.ai13.net;

import android.text.TextUtils;

import com.cynemex.ai13.net.common.CommonApiService;
import com.cynemex.ai13.net.common.dto.FeedbackDto;
import com.cynemex.ai13.net.common.vo.FindUserPasswordByOrderVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Backend calls made in the background; the callbacks run on the network thread.
 */
public class HttpManager {

    public interface ISendCode {
        /** An empty msg means the report was taken. */
        void callback(String msg);
    }

    public interface IFindUserPasswordByOrderVO {
        void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO vo);

        void error(String msg);
    }

    public static void sendCallback(ISendCode callback, FeedbackDto dto) {
        AppExecutors.runNetworkIO(() -> {
            try {
                DataResponse<String> response = HttpUtils.getInstance().getService(CommonApiService.class).feedback(dto);
                // Success gives empty text. A failure gives the backend's message, or a fixed
                // failure text when the backend sent none. A thrown exception, such as a timeout,
                // gives the network failure text instead.
                callback.callback(response.success() ? "" : TextUtils.isEmpty(response.getMessage()) ? "提交失败" : response.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                callback.callback("提交失败，请检查网络");
            }
        });
    }

    /**
     * Sets a new password on the account that paid the merchant order orderNo.
     */
    public static void findUserPasswordByOrder(String orderNo, String password, IFindUserPasswordByOrderVO callback) {
        AppExecutors.runNetworkIO(() -> {
            try {
                // The body is a plain map, so its keys must match the names the backend reads.
                Map<String, String> body = new HashMap<>();
                body.put("orderNo", orderNo);
                body.put("password", password);
                DataResponse<FindUserPasswordByOrderVO> response = HttpUtils.getInstance().getService(CommonApiService.class).findUserPasswordByOrder(body);
                if (response.success()) {
                    callback.callbackIFindUserPasswordByOrderVO(response.getData());
                } else {
                    // Passes null when the backend sends no msg.
                    callback.error(response.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.error("重置失败，请检查网络");
            }
        });
    }
}
