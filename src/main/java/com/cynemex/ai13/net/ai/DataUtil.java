/*
 * Builds the JSON request bodies for the streaming chat endpoint. Each body holds a messages
 * array, an optional system prompt, and fixed stream, search and citation flags. stream is true,
 * which is why AiInterface reads the reply line by line. Each builder returns null if building the
 * JSON throws.
 */
package com.cynemex.ai13.net.ai;

import android.text.TextUtils;

import com.cynemex.ai13.database.entity.ChatInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataUtil {
    public static String transitionData(String content, String systemContent) {
        try {
            JSONObject body = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("role", "user");
            jsonObj.put("content", content);
            jsonArray.put(jsonObj);
            body.put("messages", jsonArray);
            // system is left out when systemContent is null or empty.
            if(!TextUtils.isEmpty(systemContent)){
                body.put("system", systemContent);//系统参数
            }
            body.put("stream", true);//响应的数据格式，流式还是一次性的
            body.put("disable_search",false);//是否禁用搜索
            body.put("enable_citation",false);//是否启用搜索结果标注
            return body.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Messages keep the list order. Role 0 becomes assistant and any other value becomes user, so
     * roles 1, 0, 1 give user, assistant, user. An empty list gives an empty messages array.
     */
    public static String transitionData2(List<ChatInfo> data, String systemContent) {
        try {
            JSONObject body = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            for (ChatInfo chatInfo : data) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("role", chatInfo.getRole()==0 ? "assistant":"user");
                jsonObj.put("content", chatInfo.getContent());
                jsonArray.put(jsonObj);
            }
            body.put("messages", jsonArray);
            if(!TextUtils.isEmpty(systemContent)){
                body.put("system", systemContent);//系统参数
            }
            body.put("stream", true);//响应的数据格式，流式还是一次性的
            body.put("disable_search",false);//是否禁用搜索
            body.put("enable_citation",false);//是否启用搜索结果标注
            return body.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Produces the same body as transitionData.
     */
    public static String transitionData3(String content,String systemContent) {
        try {
            JSONObject body = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("role", "user");
            jsonObj.put("content", content);
            jsonArray.put(jsonObj);

            body.put("messages", jsonArray);
            if(!TextUtils.isEmpty(systemContent)){
                body.put("system", systemContent);//系统参数
            }
            body.put("stream", true);//响应的数据格式，流式还是一次性的
            body.put("disable_search",false);//是否禁用搜索
            body.put("enable_citation",false);//是否启用搜索结果标注
            return body.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
