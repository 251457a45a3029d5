/*
 * One shared OkHttp client with 15-second connect and read timeouts, plus getService, which builds
 * a dynamic proxy for a service interface. Every proxy call blocks on execute, so it fails on the
 * Android main thread and has to run on the AppExecutors pool.
 */
package com.cynemex.ai13.net;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Synchronous client of the app's backend. Call it off the main thread.
 */
public class HttpUtils {

    public static final String BASE_URL = "https://backend.ai13.invalid/";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final HttpUtils INSTANCE = new HttpUtils();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Each method of the service posts its only argument (or an empty object) as JSON to
     * BASE_URL + "api/" + the method's name, with the session token when signed in, and reads the
     * reply as the method's return type.
     */
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            // toString, equals and hashCode are not endpoints, so they run against this object
            // instead of sending a request.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // Only the first argument is sent. A method with no arguments posts {}.
            Object body = args == null ? new HashMap<>() : args[0];
            Request.Builder builder = new Request.Builder()
                    .url(BASE_URL + "api/" + method.getName())
                    .post(RequestBody.create(gson.toJson(body), JSON));
            // The token is read on every call, so a sign-in or sign-out takes effect on the next
            // request.
            String token = CacheUtils.getLoginData().token;
            if (token != null) {
                builder.header("token", token);
            }
            try (Response response = client.newCall(builder.build()).execute()) {
                // A status outside 2xx becomes an IOException, which the callers' catch blocks
                // turn into their network error text.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " from " + method.getName());
                }
                // getGenericReturnType keeps the type arguments, for example
                // DataResponse<Map<String, String>> for config, so the data field parses into the
                // right type.
                return gson.fromJson(response.body().string(), method.getGenericReturnType());
            }
        });
    }
}
