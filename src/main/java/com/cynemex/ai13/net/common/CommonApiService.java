/*
 * Declares the backend calls used by the account, feedback, password reset, free-use and AI token
 * flows. Each call blocks and throws IOException, so callers run it on a background thread.
 * InterfaceManager and NetManager catch the exception and turn it into a failure event.
 */
package com.cynemex.ai13.net.common;

import com.cynemex.ai13.net.DataResponse;
import com.cynemex.ai13.net.LoginData;
import com.cynemex.ai13.net.common.dto.AddFreeUseCountDto;
import com.cynemex.ai13.net.common.dto.BaiduAccessTokenDto;
import com.cynemex.ai13.net.common.dto.FeedbackDto;
import com.cynemex.ai13.net.common.dto.TokenDto;
import com.cynemex.ai13.net.common.vo.FindUserPasswordByOrderVO;

import java.io.IOException;
import java.util.Map;

/**
 * The backend's API. Each method is a POST of its argument as JSON to api/&lt;method name&gt;
 * (see {@link com.cynemex.ai13.net.HttpUtils#getService}).
 */
public interface CommonApiService {

    /**
     * Takes no body and answers the settings as a key-to-value map.
     */
    DataResponse<Map<String, String>> config() throws IOException;

    /** userName, password */
    DataResponse<LoginData> login(Map<String, String> body) throws IOException;

    DataResponse<LoginData> loginByToken(TokenDto dto) throws IOException;

    /**
     * Takes no body; which account it describes depends on the session HttpUtils sends.
     */
    DataResponse<LoginData> userInfo() throws IOException;

    /** password (absent for an account made by one-key sign-in) */
    DataResponse<String> cancelAccount(Map<String, String> body) throws IOException;

    DataResponse<String> feedback(FeedbackDto dto) throws IOException;

    /** orderNo, password */
    DataResponse<FindUserPasswordByOrderVO> findUserPasswordByOrder(Map<String, String> body) throws IOException;

    /** Counts one free use and answers the count; refused when the free uses are spent. */
    DataResponse<Integer> addUseCount(AddFreeUseCountDto dto) throws IOException;

    /**
     * Takes the same body as addUseCount but only reads the count.
     */
    DataResponse<Integer> getUseCount(AddFreeUseCountDto dto) throws IOException;

    /**
     * Answers the token as a plain string in the response data.
     */
    DataResponse<String> baiduAccessToken(BaiduAccessTokenDto dto) throws IOException;
}
