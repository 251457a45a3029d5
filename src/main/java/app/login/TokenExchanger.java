/*
 * Builds a JSON string with a random UUID account, a fixed phoneNumber and the given token. It
 * returns an empty string on any exception.
 */
package app.login;

import android.util.Log;

import java.util.UUID;

import org.json.JSONObject;

public class TokenExchanger {
    public static final String TAG = "e";

    public static String buildExchangeJson(String token) {
        String result = "";
        try {
            Log.i(TAG, "一键登录换号");
            // Blocks the calling thread for 500 ms before building the JSON.
            Thread.sleep(500);
            JSONObject json = new JSONObject();
            json.put("account", UUID.randomUUID().toString());
            json.put("phoneNumber", "***********");
            json.put("token", token);
            result = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
