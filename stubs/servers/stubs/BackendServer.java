// Stand-in server for the app's own backend, run on this machine's loopback; see the class comment.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import static stubs.Servers.str;

/**
 * Stand-in for the app's own backend (https://backend.ai13.invalid/): settings, accounts (sign-in with
 * user name and password, one-key sign-in token exchange, cancel), feedback and reports, password reset by
 * merchant order number, free-use counts and the AI service's access tokens. Every call is a POST of JSON to
 * api/&lt;name&gt;, answered with {"code":0|n,"msg":...,"data":...}; a signed-in call carries the session
 * token in the "token" header. State lives in memory; nobody is a member unless a test says so.
 * <p>
 * The state sits in System properties (JDK types only) so that a copy of this class loaded by another
 * Robolectric sandbox sees the same accounts as the running server.
 */
public final class BackendServer {

    static final int FREE_USES = 3;
    private static final String[] FEATURES = {"AI_TOOL"};

    private static final Map<String, String> CONFIG = state("config");
    private static final Map<String, String> USERS = state("users");
    private static final Map<String, String> SESSIONS = state("sessions");
    private static final Map<String, String> ORDERS = state("orders");
    private static final Map<String, String> ONE_KEY_TOKENS = state("oneKeyTokens");
    private static final Map<String, Integer> USE_COUNTS = state("useCounts");
    private static final Map<String, Boolean> MEMBERS = state("members");
    private static final Map<String, Boolean> BAIDU_TOKENS = state("baiduTokens");
    @SuppressWarnings("unchecked")
    private static final List<String> FEEDBACK = (List<String>) System.getProperties()
            .computeIfAbsent("stubs.backend.feedback", k -> new CopyOnWriteArrayList<String>());

    private static final Gson GSON = new Gson();

    private BackendServer() {
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> state(String name) {
        return (Map<String, V>) System.getProperties().computeIfAbsent("stubs.backend." + name, k -> new ConcurrentHashMap<String, V>());
    }

    public static void register(HttpsServer server) {
        CONFIG.putIfAbsent("need_pay", "true");
        CONFIG.putIfAbsent("free_trials", String.valueOf(FREE_USES));
        CONFIG.putIfAbsent("aitool_enable_textcensor", "true");
        CONFIG.putIfAbsent("aitool_ppt_appid", "ai13-ppt");
        CONFIG.putIfAbsent("aitool_ppt_secret", UUID.randomUUID().toString().replace("-", ""));
        CONFIG.putIfAbsent("app_download_url", "https://backend.ai13.invalid/download/ai13.apk");

        route(server, "config", (body) -> ok(new HashMap<>(CONFIG)));
        route(server, "login", (body) -> {
            String user = str(body, "userName");
            String password = str(body, "password");
            if (user.isEmpty() || password.isEmpty()) {
                return fail(1, "请输入账号和密码");
            }
            if (!password.equals(USERS.get(user))) {
                return fail(1, "账号或密码错误");
            }
            return ok(session(user));
        });
        route(server, "loginByToken", (body) -> {
            String phone = ONE_KEY_TOKENS.remove(str(body, "token"));
            if (phone == null) {
                return fail(1, "一键登录失败，请重试");
            }
            USERS.putIfAbsent(phone, "");
            return ok(session(phone));
        });
        route(server, "findUserPasswordByOrder", (body) -> {
            String user = ORDERS.get(str(body, "orderNo").trim());
            String password = str(body, "password");
            if (user == null || !USERS.containsKey(user)) {
                return fail(1, "未找到该订单");
            }
            if (password.length() < 6 || password.length() > 16) {
                return fail(1, "请输入6-16位的密码");
            }
            USERS.put(user, password);
            Map<String, Object> vo = new HashMap<>();
            vo.put("userName", user);
            return ok(vo);
        });
        signedIn(server, "userInfo", (user, body) -> ok(loginData(user, null)));
        signedIn(server, "cancelAccount", (user, body) -> {
            String password = USERS.get(user);
            if (!password.isEmpty() && !password.equals(str(body, "password"))) {
                return fail(1, "密码错误");
            }
            USERS.remove(user);
            MEMBERS.remove(user);
            SESSIONS.values().removeIf(user::equals);
            USE_COUNTS.keySet().removeIf(key -> key.startsWith(user + "/"));
            return ok(null);
        });
        signedIn(server, "feedback", (user, body) -> {
            if (str(body, "content").trim().isEmpty() || str(body, "contact").trim().isEmpty()) {
                return fail(1, "请填写内容和联系方式");
            }
            FEEDBACK.add(user + "|" + str(body, "type") + "|" + str(body, "content") + "|" + str(body, "contact"));
            return ok(null);
        });
        signedIn(server, "getUseCount", (user, body) -> ok(USE_COUNTS.getOrDefault(user + "/" + str(body, "feature"), 0)));
        signedIn(server, "addUseCount", (user, body) -> {
            String key = user + "/" + str(body, "feature");
            int free = Integer.parseInt(CONFIG.get("free_trials"));
            synchronized (USE_COUNTS) {
                int used = USE_COUNTS.getOrDefault(key, 0);
                if (used >= free) {
                    return fail(1, "免费次数已用完");
                }
                USE_COUNTS.put(key, used + 1);
                return ok(used + 1);
            }
        });
        signedIn(server, "baiduAccessToken", (user, body) -> {
            if (str(body, "featureCode").isEmpty()) {
                return fail(1, "缺少功能编码");
            }
            String token = "24." + UUID.randomUUID().toString().replace("-", "");
            BAIDU_TOKENS.put(token, true);
            return ok(token);
        });
    }

    // ---- test hooks ----

    public static void addUser(String userName, String password) {
        USERS.put(userName, password);
    }

    /** Records that userName paid the merchant order orderNo. */
    public static void addOrder(String orderNo, String userName) {
        ORDERS.put(orderNo, userName);
    }

    public static void setMember(String userName, boolean member) {
        if (member) {
            MEMBERS.put(userName, true);
        } else {
            MEMBERS.remove(userName);
        }
    }

    /** What the one-key sign-in SDK's token stands for: the phone number the carrier confirmed. */
    public static void addOneKeyToken(String token, String phone) {
        ONE_KEY_TOKENS.put(token, phone);
    }

    public static boolean isIssuedToken(String token) {
        return token != null && BAIDU_TOKENS.containsKey(token);
    }

    public static boolean hasUser(String userName) {
        return USERS.containsKey(userName);
    }

    /** Reports and feedback received, each "user|type|content|contact". */
    public static List<String> feedback() {
        return new ArrayList<>(FEEDBACK);
    }

    /** A setting as the backend hands it out (e.g. aitool_ppt_appid, aitool_ppt_secret). */
    public static String config(String key) {
        return CONFIG.get(key);
    }

    // ---- plumbing ----

    private static Map<String, Object> session(String user) {
        String token = UUID.randomUUID().toString();
        SESSIONS.put(token, user);
        return loginData(user, token);
    }

    private static Map<String, Object> loginData(String user, String token) {
        Map<String, Object> data = new HashMap<>();
        data.put("userName", user);
        if (token != null) {
            data.put("token", token);
        }
        data.put("features", MEMBERS.containsKey(user) ? List.of(FEATURES) : List.of());
        data.put("config", new HashMap<>(CONFIG));
        return data;
    }

    private interface SignedIn {
        Map<String, Object> handle(String user, JsonObject body);
    }

    private static void signedIn(HttpsServer server, String name, SignedIn handler) {
        route(server, name, null, handler);
    }

    private static void route(HttpsServer server, String name, Function<JsonObject, Map<String, Object>> handler) {
        route(server, name, handler, null);
    }

    private static void route(HttpsServer server, String name, Function<JsonObject, Map<String, Object>> open, SignedIn signedIn) {
        server.createContext("/api/" + name, exchange -> {
            try {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    send(exchange, 405, "");
                    return;
                }
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                Map<String, Object> reply;
                if (open != null) {
                    reply = open.apply(body);
                } else {
                    String token = exchange.getRequestHeaders().getFirst("token");
                    String user = token == null ? null : SESSIONS.get(token);
                    reply = user == null || !USERS.containsKey(user) ? fail(401, "请先登录") : signedIn.handle(user, body);
                }
                send(exchange, 200, GSON.toJson(reply));
            } catch (RuntimeException e) {
                send(exchange, 400, GSON.toJson(fail(400, String.valueOf(e.getMessage()))));
            }
        });
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        Servers.send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", 0);
        reply.put("msg", "");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }
}
