// Stand-in server for the AI text service at aip.baidubce.com, run on loopback; see the class comment.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the AI text service at https://aip.baidubce.com: access tokens for client credentials
 * (/oauth/2.0/token), the streamed chat completion (server-sent events, one JSON object per chunk, the
 * reply composed from the prompt it is sent; an over-long prompt gets the too-long error codes) and the
 * text censor (a verdict from a small list of banned words). Only tokens that this server or the backend
 * stand-in issued are accepted. State sits in System properties so every Robolectric sandbox shares it.
 */
public final class BaiduServer {

    /** The client credentials the app's strings name. */
    static final String CLIENT_ID = "local-client-id";
    static final String CLIENT_SECRET = "local-client-secret";
    /** Longest single message, and longest conversation, in characters. */
    static final int MAX_MESSAGE = 4800;
    static final int MAX_TOTAL = 11200;
    static final int PIECE = 100;
    static final String[] BANNED = {"赌博", "毒品", "诈骗", "枪支"};

    @SuppressWarnings("unchecked")
    private static final Map<String, Boolean> TOKENS = (Map<String, Boolean>) System.getProperties()
            .computeIfAbsent("stubs.baidu.tokens", k -> new ConcurrentHashMap<String, Boolean>());

    private BaiduServer() {
    }

    public static void register(HttpsServer server) {
        server.createContext("/oauth/2.0/token", BaiduServer::token);
        server.createContext("/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions", BaiduServer::chat);
        server.createContext("/rest/2.0/solution/v1/text_censor/v2/user_defined", BaiduServer::censor);
    }

    private static void token(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject out = new JsonObject();
        if (!"client_credentials".equals(q.get("grant_type"))) {
            out.addProperty("error", "unsupported_grant_type");
            out.addProperty("error_description", "unsupported grant type");
            send(ex, 400, out);
        } else if (!CLIENT_ID.equals(q.get("client_id")) || !CLIENT_SECRET.equals(q.get("client_secret"))) {
            out.addProperty("error", "invalid_client");
            out.addProperty("error_description", "unknown client id or secret");
            send(ex, 401, out);
        } else {
            String token = "24." + UUID.randomUUID().toString().replace("-", "");
            TOKENS.put(token, true);
            out.addProperty("access_token", token);
            out.addProperty("expires_in", 2592000);
            send(ex, 200, out);
        }
    }

    private static boolean authorized(HttpExchange ex) throws IOException {
        String token = query(ex.getRequestURI().getRawQuery()).get("access_token");
        if (token != null && (TOKENS.containsKey(token) || BackendServer.isIssuedToken(token))) {
            return true;
        }
        send(ex, 200, error(110, "Access token invalid or no longer valid"));
        return false;
    }

    private static void chat(HttpExchange ex) throws IOException {
        if (!authorized(ex)) {
            return;
        }
        JsonArray messages;
        try {
            messages = JsonParser.parseString(body(ex)).getAsJsonObject().getAsJsonArray("messages");
        } catch (RuntimeException e) {
            messages = null;
        }
        if (messages == null || messages.size() == 0) {
            send(ex, 200, error(336003, "the messages are empty"));
            return;
        }
        int total = 0;
        for (JsonElement m : messages) {
            total += m.getAsJsonObject().get("content").getAsString().length();
        }
        String prompt = messages.get(messages.size() - 1).getAsJsonObject().get("content").getAsString();
        if (prompt.length() > MAX_MESSAGE) {
            send(ex, 200, error(336103, "the max length of current question is " + MAX_MESSAGE));
            return;
        }
        if (total > MAX_TOTAL) {
            send(ex, 200, error(336122, "the max input characters is " + MAX_TOTAL));
            return;
        }
        List<String> parts = new ArrayList<>();
        for (String part : reply(prompt)) {
            // Short pieces keep each event within the app's 1024-byte reads.
            for (int i = 0; i < part.length(); i += PIECE) {
                parts.add(part.substring(i, Math.min(part.length(), i + PIECE)));
            }
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream;charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            String id = "as-" + UUID.randomUUID().toString().substring(0, 8);
            for (int i = 0; i < parts.size(); i++) {
                JsonObject chunk = new JsonObject();
                chunk.addProperty("id", id);
                chunk.addProperty("object", "chat.completion");
                chunk.addProperty("created", System.currentTimeMillis() / 1000);
                chunk.addProperty("sentence_id", i);
                chunk.addProperty("is_end", i == parts.size() - 1);
                chunk.addProperty("result", parts.get(i));
                // One event per chunk: the app parses each read of the stream as one object.
                out.write(("data: " + chunk + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        }
    }

    /**
     * The reply to a prompt of the app's form "instruction\nfield：value\n...": a heading from the
     * instruction, then one paragraph per field, each a short event of the stream.
     */
    static List<String> reply(String prompt) {
        String[] lines = prompt.split("\n");
        List<String> parts = new ArrayList<>();
        parts.add("好的，" + lines[0].trim() + "。\n");
        for (int i = 1; i < lines.length; i++) {
            String line = lines[i].trim();
            int colon = line.indexOf('：');
            if (line.isEmpty()) {
                continue;
            }
            parts.add(colon > 0
                    ? "围绕“" + line.substring(colon + 1) + "”这一" + line.substring(0, colon) + "，我们展开如下内容。\n"
                    : line + "\n");
        }
        parts.add("以上内容根据您的要求生成，供您参考。");
        return parts;
    }

    private static void censor(HttpExchange ex) throws IOException {
        if (!authorized(ex)) {
            return;
        }
        String body = body(ex);
        String text = body.startsWith("text=") ? body.substring(5) : query(body).getOrDefault("text", "");
        try {
            text = URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // sent as is, not form-encoded
        }
        if (text.isEmpty()) {
            send(ex, 200, error(282004, "invalid parameter(s)"));
            return;
        }
        JsonArray hits = new JsonArray();
        for (String word : BANNED) {
            if (text.contains(word)) {
                hits.add(word);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("log_id", System.nanoTime());
        if (hits.size() == 0) {
            out.addProperty("conclusion", "合规");
            out.addProperty("conclusionType", 1);
        } else {
            out.addProperty("conclusion", "不合规");
            out.addProperty("conclusionType", 2);
            JsonObject hit = new JsonObject();
            hit.addProperty("msg", "存在违禁内容");
            JsonObject words = new JsonObject();
            words.add("words", hits);
            JsonArray hitList = new JsonArray();
            hitList.add(words);
            hit.add("hits", hitList);
            JsonArray data = new JsonArray();
            data.add(hit);
            out.add("data", data);
        }
        send(ex, 200, out);
    }

    private static JsonObject error(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("error_code", code);
        out.addProperty("error_msg", msg);
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
