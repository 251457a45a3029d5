/*
 * Builds a JSON or multipart body for each PPT-service call, adds the appId, timestamp and
 * signature headers the caller supplies, and runs the request synchronously on one shared
 * OkHttpClient, blocking the calling thread. createPpt also reads the chosen theme and the stored
 * outline response from MyApplication, so an outline call and its stored answer must come before
 * it; checkProgress then polls with a sid. The latest Call is kept in call for cancelling, and
 * each method returns the raw response body whatever the HTTP status.
 */
package xfyunapi;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.ai13.MyApplication;
import com.cynemex.ai13.net.common.dto.ThemeDto;
import com.pdjjxxt.zzzs.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP client of the PPT service: templates, an outline from a text or a document, a PPT from an
 * outline and a template, and its progress. Every request carries appId, timestamp and signature
 * headers; every method returns the service's JSON answer.
 */
public class PptApiClient {

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    /** The labels of DialogStyle2, in its order, and the service's code for each. */
    private static final int[] LANGUAGE_LABELS = {R.string.zwjt, R.string.yy, R.string.ry, R.string.ey, R.string.hy,
            R.string.dy, R.string.fy, R.string.ptyy, R.string.xbyy, R.string.yldy, R.string.ty};
    /**
     * Parallel to LANGUAGE_LABELS, index for index, so both arrays must keep the same length and
     * order; the first code, cn, is also the fallback.
     */
    private static final String[] LANGUAGE_CODES = {"cn", "en", "ja", "ru", "ko", "de", "fr", "pt", "es", "it", "th"};
    /**
     * Shared by all instances; a read may wait up to 120 s before failing with an IOException.
     */
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).build();

    private final String baseUrl;
    /** The request in flight, for a screen to cancel. */
    public Call call;

    public PptApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Templates of the given style, colour and industry; empty or "全部" matches all. */
    public String fetchThemes(String appId, String timestamp, String signature, String style, String color, String industry) throws IOException {
        // Always asks for the first page of 30, so further templates for a filter are not returned
        // by this call.
        JSONObject body = new JSONObject();
        // filter turns an empty choice or 全部 into null, which fastjson's default serialization
        // leaves out, so that field is not sent at all.
        body.put("style", filter(style));
        body.put("color", filter(color));
        body.put("industry", filter(industry));
        body.put("pageNum", 1);
        body.put("pageSize", 30);
        return post("/api/ppt/v2/template/list", appId, timestamp, signature, RequestBody.create(body.toJSONString(), JSON_TYPE));
    }

    public String requestOutline(String appId, String timestamp, String signature, String query) throws IOException {
        // A null query goes out as an empty field.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("query", query == null ? "" : query)
                .addFormDataPart("language", language()).build();
        return post("/api/ppt/v2/createOutline", appId, timestamp, signature, body);
    }

    /** An outline from an uploaded document. */
    public String requestOutlineV3(String appId, String timestamp, String signature, File document) throws IOException {
        // The file is sent whole as a binary part, its name given both as the fileName field and
        // as the part's filename.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fileName", document.getName())
                .addFormDataPart("language", language())
                .addFormDataPart("file", document.getName(), RequestBody.create(document, MediaType.get("application/octet-stream")))
                .build();
        return post("/api/ppt/v2/createOutlineByDoc", appId, timestamp, signature, body);
    }

    /**
     * Starts a PPT from the outline (JSON) with the template chosen on the template screen; the
     * outline's sid lets the service make the deck in the outline's language.
     */
    public String createPpt(String appId, String timestamp, String signature, String query, String outline) throws IOException {
        // A missing theme only drops templateId, while a null createResponse or a null data object
        // throws NullPointerException before any request is made.
        ThemeDto theme = MyApplication.getInstance().theme;
        JSONObject body = new JSONObject();
        body.put("query", query);
        // Parsed first so the outline goes out as a nested JSON object, not as a quoted string.
        body.put("outline", JSON.parseObject(outline));
        body.put("templateId", theme == null ? null : theme.templateIndexId);
        body.put("outlineSid", MyApplication.getInstance().createResponse.getData().getSid());
        return post("/api/ppt/v2/createPptByOutline", appId, timestamp, signature, RequestBody.create(body.toJSONString(), JSON_TYPE));
    }

    public String checkProgress(String appId, String timestamp, String signature, String sid) throws IOException {
        return execute(sign(new Request.Builder().url(baseUrl + "/api/ppt/v2/progress?sid=" + sid), appId, timestamp, signature).get().build());
    }

    private String post(String path, String appId, String timestamp, String signature, RequestBody body) throws IOException {
        return execute(sign(new Request.Builder().url(baseUrl + path), appId, timestamp, signature).post(body).build());
    }

    /**
     * A null signature, SignGenerator's failure result, becomes an empty header because OkHttp
     * rejects null header values.
     */
    private static Request.Builder sign(Request.Builder builder, String appId, String timestamp, String signature) {
        return builder.header("appId", appId).header("timestamp", timestamp).header("signature", signature == null ? "" : signature);
    }

    private String execute(Request request) throws IOException {
        // Stored before execute and overwritten by each request, so another thread can cancel only
        // the latest one, which makes the blocked execute throw an IOException.
        call = HTTP.newCall(request);
        try (Response response = call.execute()) {
            // try-with-resources closes the response; the body is returned for any status code, so
            // error answers reach the caller like successes.
            return response.body() == null ? null : response.body().string();
        }
    }

    /** The code of the language chosen in DialogStyle2 (MyApplication.selectedLanguage); cn when none matches. */
    private static String language() {
        // The stored selection is compared with each label in the current locale: a selection
        // equal to the label at index 1 gives en.
        MyApplication app = MyApplication.getInstance();
        for (int i = 0; i < LANGUAGE_LABELS.length; i++) {
            if (app.getString(LANGUAGE_LABELS[i]).equals(app.selectedLanguage)) {
                return LANGUAGE_CODES[i];
            }
        }
        return LANGUAGE_CODES[0];
    }

    private static String filter(String value) {
        return TextUtils.isEmpty(value) || "全部".equals(value) ? null : value;
    }
}
