/*
 * Sends text to a remote moderation endpoint and streams chat replies from a remote chat endpoint,
 * reporting results through callback interfaces. Each path first gets an access token through
 * AuthService. The audit path and the Listener4 chat path cache that token per type in CacheUtils
 * for two hours, while the Listener chat path fetches a new one on every call. Work runs on
 * AppExecutors' network executor or on a new thread. Chat chunks are posted to the UI through
 * runOnUi one by one, followed by one final callback that either reports an error or delivers the
 * joined text.
 */
package com.cynemex.ai13.net.ai;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cynemex.ai13.database.entity.ChatInfo;
import com.cynemex.ai13.entity.ImgResultBean;
import com.cynemex.ai13.net.AppExecutors;
import com.cynemex.ai13.net.CacheUtils;
import com.cynemex.ai13.net.DataResponse;
import com.cynemex.ai13.net.HttpUtils;
import com.cynemex.ai13.net.common.CommonApiService;
import com.cynemex.ai13.net.common.dto.AddFreeUseCountDto;
import com.cynemex.ai13.net.constants.FeatureEnum;
import com.cynemex.ai13.net.constants.SysConfigEnum;
import com.cynemex.ai13.util.PreferenceUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AiInterface {
    /**
     * Set by both audit methods and by the Listener4 overload of requestErnieBot, each new call
     * replacing the previous one; the Listener overload hands its call to onCancel and does not
     * store it here.
     */
    public static Call mCall;
    private static final int timeOut = 300;
    /**
     * Shared by the audit requests, with 300-second connect and read timeouts; the chat requests
     * build their own client with 15-second timeouts instead.
     */
    public static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().connectTimeout(timeOut, TimeUnit.SECONDS).readTimeout(timeOut, TimeUnit.SECONDS);
    public static final OkHttpClient HTTP_CLIENT = clientBuilder.build();

    /**
     * Codes seen here: 1 means conclusionType was 1; -1 means any other conclusion, a missing
     * field or an exception; -2 means no token. On a failed token fetch, getAuditToken also posts 0
     * (no verdict), so the listener hears twice.
     */
    public interface AuditListener {
        void onComplete(int code);
    }

    /**
     * Runs on AppExecutors' network executor and reports on that thread, except the token-failure
     * 0 that getAuditToken posts to the UI. Example: a reply {"conclusionType":1} gives 1;
     * {"conclusionType":2} or a reply without the field gives -1, and so does any network or JSON
     * exception.
     */
    public static void contextAudit(String content,AuditListener listener){

        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                // The "CENSOR" type keeps this token's cache entry apart from the chat token
                // cached under "AI".
                String token = getAuditToken("CENSOR",listener);
                if(TextUtils.isEmpty(token)){
                    listener.onComplete(-2);
                    return;
                }
                MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                // The content is sent as the single form field text.
                RequestBody body = RequestBody.create(mediaType, "text="+content );
                Request request = new Request.Builder()
                        .url("https://aip.baidubce.com/rest/2.0/solution/v1/text_censor/v2/user_defined?access_token="+token)
                        .method("POST", body)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Accept", "application/json")
                        .build();
                Call call = mCall = HTTP_CLIENT.newCall(request);

                try {
                    Response response = call.execute();
                    // string() reads the whole body at once, because the verdict is one complete
                    // JSON object rather than a stream.
                    String result =  response.body().string();
                    LogUtils.dTag("lhp","response："+result);
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.has("conclusionType")){
                        // optInt gives 0 when conclusionType is not a number, which is reported as
                        // -1.
                        if(jsonObject.optInt("conclusionType")==1){//合规
                            listener.onComplete(1);
                        }else {
                            listener.onComplete(-1);
                        }
                    }else {
                        listener.onComplete(-1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onComplete(-1);
                }
            }
        });
    }

    /**
     * Same request and result codes as contextAudit, but it runs on a new Thread started for each
     * call rather than on AppExecutors' network executor.
     */
    public static void contextAuditThread(String content,AuditListener listener){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String token = getAuditToken("CENSOR",listener);
                if(TextUtils.isEmpty(token)){
                    listener.onComplete(-2);
                    return;
                }

                MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                RequestBody body = RequestBody.create(mediaType, "text="+content );
                Request request = new Request.Builder()
                        .url("https://aip.baidubce.com/rest/2.0/solution/v1/text_censor/v2/user_defined?access_token="+token)
                        .method("POST", body)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Accept", "application/json")
                        .build();
                Call call = mCall = HTTP_CLIENT.newCall(request);

                try {
                    Response response = call.execute();
                    String result =  response.body().string();
                    LogUtils.dTag("lhp","response："+result);
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.has("conclusionType")){
                        if(jsonObject.optInt("conclusionType")==1){//合规
                            listener.onComplete(1);
                        }else {
                            listener.onComplete(-1);
                        }
                    }else {
                        listener.onComplete(-1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onComplete(-1);
                }
            }
        }).start();
    }

    /**
     * Callbacks for the streaming chat path. onSucceed status 0 carries the first chunk, 1 each
     * later chunk, and 2 the whole joined text at the end. onTooLongError takes the place of
     * onError and onComplete when a too-long error arrives with more than one history message.
     */
    public interface Listener4 {
        void onSucceed(int status, String text);

        void onError(int code, String errorMessage);

        void onComplete();

        void onTooLongError();
    }

    /**
     * Reuses the token cached under type while it is non-empty and at most two hours old;
     * otherwise it asks AuthService for a new one and stores it with the current time. Example: a
     * token cached at t and read at t + 7,200,000 ms is reused, but one millisecond later it is
     * fetched again. On failure it posts onError and onComplete to the UI, skipped when listener
     * is null, and returns "", so callers only need to check for an empty result.
     */
    private static String getChatToken(String type,Listener4 listener){
        String token;
        if (System.currentTimeMillis() - CacheUtils.getBaiduTokenTime(type) <= 2 * 60 * 60 * 1000 && !TextUtils.isEmpty(CacheUtils.getBaiduToken(type))) {//2小时失效
            token = CacheUtils.getBaiduToken(type);//使用缓存的token
        } else {//否则重新申请
            //获取token
            DataResponse<String> dataResponse = AuthService.getServiceAuth(FeatureEnum.AI_TOOL.name(),type);
            if (dataResponse != null && dataResponse.success()) {
                token = dataResponse.getData();
                CacheUtils.setBaiduToken(type, token);  //保存token
                CacheUtils.setBaiduTokenTime(type,System.currentTimeMillis());
            } else {
                AppExecutors.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if(listener!=null){
                            // A null response means the fetch threw inside getServiceAuth;
                            // otherwise the server's own message is shown.
                            listener.onError(-1,dataResponse==null?"获取Token失败，请重试":dataResponse.getMessage());
                            listener.onComplete();
                        }
                    }
                });

                return "";
            }
        }
        return token;
    }

    /**
     * Same caching as getChatToken. On failure, with no response or an unsuccessful one, it posts
     * onComplete(0), never the compliant 1, then returns "".
     */
    private static String getAuditToken(String type,AuditListener listener){
        String token;
        if (System.currentTimeMillis() - CacheUtils.getBaiduTokenTime(type) <= 2 * 60 * 60 * 1000 && !TextUtils.isEmpty(CacheUtils.getBaiduToken(type))) {//2小时失效
            token = CacheUtils.getBaiduToken(type);//使用缓存的token
        } else {//否则重新申请
            //获取token
            DataResponse<String> dataResponse = AuthService.getServiceAuth(FeatureEnum.AI_TOOL.name(),type);
            if (dataResponse != null && dataResponse.success()) {
                token = dataResponse.getData();
                CacheUtils.setBaiduToken(type, token);  //保存token
                CacheUtils.setBaiduTokenTime(type,System.currentTimeMillis());
            } else {
                AppExecutors.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(0);
                    }
                });

                return "";
            }
        }
        return token;
    }


    /**
     * Blocks the calling thread until the whole stream has been read; the requestResponse methods
     * run it on the network executor. I/O and JSON failures are thrown to those callers, which
     * turn them into onError(-1, message) followed by onComplete.
     */
    public static void requestErnieBot(Context context, String body, List<ChatInfo> data, Listener4 listener, String type) throws Exception {
        String token = getChatToken("AI",listener);
        // getChatToken has already reported the failure, so nothing more is sent here.
        if(TextUtils.isEmpty(token)) return;

        // A new client is built for each request. For a streamed reply the 15-second read timeout
        // applies to each read, not to the whole stream.
        OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://aip.baidubce.com/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions?access_token=" + token);
        requestBuilder.addHeader("Content-Type", "application/json");
        LogUtils.dTag("lhp", "body：" + body);
        requestBuilder.post(RequestBody.create(MediaType.parse("application/json"), body));
        Call call = mCall = httpClient.newCall(requestBuilder.build());
        Response response = call.execute();
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            AppExecutors.runOnUi(() -> {
                listener.onError(-1, "获取结果失败，请重试");
                listener.onComplete();
            });
            return;
        }
        InputStream inputStream = responseBody.byteStream();
        String line;
        StringBuffer stringBuffer = new StringBuffer();
        // last parsed chunk; decides between error and normal completion
        JSONObject lastChunk = null;
        // Read and set only inside UI runnables, so the first chunk to reach the UI goes out with
        // status 0 and every later chunk with 1.
        AtomicBoolean headSent = new AtomicBoolean(false);
        // Each line holds one whole event however the bytes arrive, and each non-blank line is
        // parsed as one JSON object. Closing the reader closes the response.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.defaultCharset()))) {
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (TextUtils.isEmpty(line) || line.equals("\n")) {
                    continue;
                }
                LogUtils.dTag("lhp", "response：" + line);
                JSONObject jsonObject;
                // An error event arrives as a bare JSON line with no result field, so the whole
                // line is parsed. Other lines may carry text before the object, and taking
                // everything from the first { to the last } strips it: for example, data:
                // {"result":"Hi"} becomes {"result":"Hi"}. A non-blank line with no braces makes
                // substring throw, which ends the stream and reaches the caller's catch.
                if (line.contains("error_code") && !line.contains("result")) {
                    jsonObject = new JSONObject(line);
                } else {
                    jsonObject = new JSONObject(line.substring(line.indexOf("{"), line.lastIndexOf("}") + 1));
                    // Each chunk's result is appended and delivered on the UI; jsonObject is
                    // assigned exactly once per iteration, so the lambda can capture it.
                    AppExecutors.runOnUi(() -> {
                        String result = jsonObject.optString("result");
                        stringBuffer.append(result);
                        listener.onSucceed(headSent.get() ? 1 : 0, result);
                        headSent.set(true);

                    });
                }
                // Only the last event decides the outcome, so an error line followed by result
                // lines still ends as a normal completion.
                lastChunk = jsonObject;

            }
        }
        // lastChunk changes inside the loop, so it is copied into an effectively final local that
        // the lambda can capture.
        JSONObject finalChunk = lastChunk;
        // Posted after every chunk runnable, so it is queued behind them and reads stringBuffer
        // after the chunks have been appended, provided runOnUi runs tasks in the order they are
        // posted.
        AppExecutors.runOnUi(() -> {
            // An empty body parses to nothing and fails like a missing one.
            if (finalChunk == null) {
                listener.onError(-1, "获取结果失败，请重试");
                listener.onComplete();
                return;
            }
            if (finalChunk.has("error_code") && !finalChunk.has("result")) {
                int code = finalChunk.optInt("error_code");
                // These two codes are handled as too-long input. With at most one message the user
                // gets onError. With history, onTooLongError is called instead and onComplete is
                // not sent.
                if(code==336103||code==336122){
                    // requestResponse3 passes an empty list, so its size of 0 always leads to
                    // onError; requestResponse2 with two or more messages leads to onTooLongError.
                    if(data.size()<=1){
                        listener.onError(code,"输入的文字过长，请删减后再发送");
                        listener.onComplete();
                    }else {
                        listener.onTooLongError();
                    }
                }else {
                    listener.onError(finalChunk.optInt("error_code"), finalChunk.optString("error_msg"));
                    listener.onComplete();
                }
                return;
            }
            
            //正常结束
            sendCounts("CHAT_CONSTANTUIL");
            // The free-use count is reported just above only when a stream ends without an error
            // chunk. Status 2 then carries the whole joined text: for example, chunks "Hel" and
            // "lo" give "Hello".
            String textStr = stringBuffer.toString();
            listener.onSucceed(2,textStr);
            listener.onComplete();
        });
    }

    /**
     * Builds a single-message body and goes through the Listener overload of requestErnieBot,
     * which fetches a new token and hands the call to onCancel. Because the history is empty, a
     * too-long error always reaches onError.
     */
    public static void requestResponse(Context context, String content, String systemContent, Listener listener) {
        AppExecutors.runNetworkIO(() -> {
            try {
                String body = DataUtil.transitionData(content, systemContent);
                requestErnieBot(context, body, new ArrayList<>(), listener, "AI");
            } catch (Exception e) {
                e.printStackTrace();
                AppExecutors.runOnUi(() -> {
                    listener.onError(-1, e.getMessage());
                    listener.onComplete();
                });
            }

        });
    }

    /**
     * Passes the chat history, so a too-long error with more than one message goes to
     * onTooLongError.
     */
    public static void requestResponse2(Context context, List<ChatInfo> data, String systemContent, Listener4 listener) {
        AppExecutors.runNetworkIO(() -> {
            try {
                // transitionData2 turns each ChatInfo into one message, keeping the list order.
                String body = DataUtil.transitionData2(data, systemContent);
                requestErnieBot(context, body, data, listener, "AI");
            } catch (Exception e) {
                e.printStackTrace();
                AppExecutors.runOnUi(() -> {
                    listener.onError(-1, e.getMessage());
                    listener.onComplete();
                });
            }
        });
    }

    /**
     * Same as requestResponse but with a Listener4, so it uses the cached token and the Listener4
     * overload; transitionData3 builds the same single user message as transitionData.
     */
    public static void requestResponse3(Context context, String content, String systemContent, Listener4 listener) {
        AppExecutors.runNetworkIO(() -> {
            try {
                String body = DataUtil.transitionData3(content, systemContent);
                requestErnieBot(context, body, new ArrayList<>(), listener, "AI");
            } catch (Exception e) {
                e.printStackTrace();
                AppExecutors.runOnUi(() -> {
                    listener.onError(-1, e.getMessage());
                    listener.onComplete();
                });
            }

        });
    }

    /**
     * Like Listener4, plus onCancel, which receives the running Call once execute returns with the
     * response headers.
     */
    public interface Listener {
        void onSucceed(int status, String text);

        void onError(int code, String errorMessage);

        void onCancel(Call call);

        void onComplete();

        void onTooLongError();
    }

    /**
     * Reports one use of feature to the backend while free trials remain; a FREE_TRIALS value of 0
     * or less turns counting off. Example: with 5 trials, a stored USE_NUMBER of 3 sends the
     * report, while a stored 5 sends nothing. The stored count is only read here, and the report
     * runs on the network executor, with failures only printed.
     */
    public static void sendCounts(String feature){
        int trails = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS);//总的试用次数
        if(trails>0){//需要计数
            int count = (Integer) PreferenceUtils.get("USE_NUMBER", Integer.valueOf(0));
            if(trails>count){//还有次数
                AppExecutors.runNetworkIO(()->{
                    try {
                        AddFreeUseCountDto dto = new AddFreeUseCountDto(feature);
                        HttpUtils.getInstance().getService(CommonApiService.class).addUseCount(dto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Unlike the Listener4 overload, this one fetches a new token on every call without the cache
     * and reports the free use before the request is sent. Stream parsing and the final callbacks
     * follow the same rules as that overload.
     */
    public static void requestErnieBot(Context context, String body, List<ChatInfo> data, Listener listener, String type) throws Exception {
        DataResponse<String> dataResponse = AuthService.getServiceAuth(FeatureEnum.AI_TOOL.name(), type);
        if (dataResponse != null && dataResponse.success()) {
            sendCounts("CHAT_CONSTANTUIL");

            OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .build();
            Request.Builder requestBuilder = new Request.Builder();
            String token = dataResponse.getData();
            requestBuilder.url("https://aip.baidubce.com/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions?access_token=" + token);
            requestBuilder.addHeader("Content-Type", "application/json");
            LogUtils.dTag("lhp", "body：" + body);
            requestBuilder.post(RequestBody.create(MediaType.parse("application/json"), body));
            Call call = httpClient.newCall(requestBuilder.build());
            Response response = call.execute();
            // The Call reaches onCancel after execute returns, once headers have arrived and while
            // the body is still unread.
            listener.onCancel(call);
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                AppExecutors.runOnUi(() -> {
                    listener.onError(-1, "获取结果失败，请重试");
                    listener.onComplete();
                });
                return;
            }
            InputStream inputStream = responseBody.byteStream();
            String line;
            StringBuffer stringBuffer = new StringBuffer();
            // last parsed chunk; decides between error and normal completion
            JSONObject lastChunk = null;
            AtomicBoolean headSent = new AtomicBoolean(false);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.defaultCharset()))) {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (TextUtils.isEmpty(line) || line.equals("\n")) {
                        continue;
                    }
                    LogUtils.dTag("lhp", "response：" + line);
                    JSONObject jsonObject;
                    if (line.contains("error_code") && !line.contains("result")) {
                        jsonObject = new JSONObject(line);
                    } else {
                        jsonObject = new JSONObject(line.substring(line.indexOf("{"), line.lastIndexOf("}") + 1));
                        AppExecutors.runOnUi(() -> {
                            String result = jsonObject.optString("result");
                            stringBuffer.append(result);
                            listener.onSucceed(headSent.get() ? 1 : 0, result);
                            headSent.set(true);

                        });
                    }
                    lastChunk = jsonObject;

                }
            }
            JSONObject finalChunk = lastChunk;
            AppExecutors.runOnUi(() -> {
                if (finalChunk == null) {
                    listener.onError(-1, "获取结果失败，请重试");
                    listener.onComplete();
                    return;
                }
                if (finalChunk.has("error_code") && !finalChunk.has("result")) {
                    int code = finalChunk.optInt("error_code");
                    if(code==336103||code==336122){
                        if(data.size()<=1){
                            listener.onError(code,"输入的文字过长，请删减后再发送");
                            listener.onComplete();
                        }else {
                            listener.onTooLongError();
                        }
                    }else {
                        listener.onError(finalChunk.optInt("error_code"), finalChunk.optString("error_msg"));
                        listener.onComplete();
                    }
                    return;
                }
                
                //正常结束
                String textStr = stringBuffer.toString();
                listener.onSucceed(2,textStr);
                listener.onComplete();
            });

        } else {
            // Token failure: a null response means the fetch threw inside getServiceAuth.
            AppExecutors.runOnUi(() -> {
                listener.onError(-1, dataResponse == null ? "获取Token失败，请重试" : dataResponse.getMessage());
                listener.onComplete();
            });
        }
    }

    public interface ListenerStr {
        void onSucceed(String text);

        void onError(String errorMessage);

        void onComplete();
    }

    public interface Listener2 {
        void onSucceed(ImgResultBean text);

        void onError(String errorMessage);

        void onComplete();
    }
}
