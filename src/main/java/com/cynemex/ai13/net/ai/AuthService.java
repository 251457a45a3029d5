/*
 * Obtains access tokens for the AI services. getServiceAuth asks the app's backend through
 * CommonApiService, passing a feature code and a token type, and getAuth(Context) wraps it for the
 * "AI" type. AiInterface calls getServiceAuth directly and keeps its own cache. getAuth(String,
 * String) instead requests a token straight from the OAuth endpoint using a client-credentials
 * grant.
 */
package com.cynemex.ai13.net.ai;

import android.content.Context;

import com.cynemex.ai13.net.DataResponse;
import com.cynemex.ai13.net.HttpUtils;
import com.cynemex.ai13.net.common.CommonApiService;
import com.cynemex.ai13.net.common.dto.BaiduAccessTokenDto;
import com.cynemex.ai13.net.constants.FeatureEnum;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 认证类
 */
public class AuthService {
    /**
     * Takes a token from the app's backend, which holds the client id and secret, so the app ships
     * neither; null on failure.
     */
    public static String getAuth(Context context) {
        DataResponse<String> dataResponse = getServiceAuth(FeatureEnum.AI_TOOL.name(), "AI");
        return dataResponse != null && dataResponse.success() ? dataResponse.getData() : null;
    }

    /**
     * Returns null when the backend call throws, so callers must treat both null and an
     * unsuccessful response as failure. The type, such as "AI" or "CENSOR", is sent in the request
     * DTO along with the feature code.
     */
    public static DataResponse<String> getServiceAuth(String featureCode,String type){
        DataResponse<String> dataResponse = null;
        try {
            dataResponse = HttpUtils.getInstance().getService(CommonApiService.class).baiduAccessToken(new BaiduAccessTokenDto(featureCode,type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataResponse;
    }

    /**
     * 获取API访问token
     * 该token有一定的有效期，需要自行管理，当失效时需重新获取.
     *
     * @param ak - 百度云官网获取的 API Key
     * @param sk - 百度云官网获取的 Secret Key
     * @return access_token
     */
    public static String getAuth(String ak, String sk) {
        String authHost = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials";
        String getAccessTokenUrl = authHost
                // 1. grant_type为固定参数
                + "&client_id=" + ak
                // 2. 官网获取的 API Key
                + "&client_secret=" + sk;
        // 3. 官网获取的 Secret Key
        try {
            URL realUrl = new URL(getAccessTokenUrl);
            // 打开和URL之间的连接
            HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // 获取所有响应头字段
            Map<String, List<String>> map = connection.getHeaderFields();
            // 遍历所有的响应头字段
            for (String key : map.keySet()) {
                System.err.println(key + "--->" + map.get(key));
            }
            // 定义 BufferedReader输入流来读取URL的响应
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String result = "";
            String line;
            // Lines are joined without separators, which still gives valid text for a single JSON
            // object.
            while ((line = in.readLine()) != null) {
                result += line;
            }
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when access_token is absent, for example in an error reply, and the
            // catch then leads to null.
            return jsonObject.getString("access_token");
        } catch (Exception e) {
            System.err.printf("获取token失败！");
            e.printStackTrace(System.err);
        }
        return null;
    }
}
