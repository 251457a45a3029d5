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

/**
 * Stand-in for the AI text service at https://aip.baidubce.com: the streamed chat completion (server-sent
 * events, one JSON object per chunk, the reply composed from the prompt it is sent; an over-long prompt
 * gets the too-long error codes) and the text censor (a verdict from a small list of banned words). Only
 * tokens that the backend stand-in issued are accepted.
 */
public final class BaiduServer {

    /** Longest single message, and longest conversation, in characters. */
    static final int MAX_MESSAGE = 4800;
    static final int MAX_TOTAL = 11200;
    static final String[] BANNED = {"赌博", "毒品", "诈骗", "枪支"};

    private BaiduServer() {
    }

    public static void register(HttpsServer server) {
        server.createContext("/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions", BaiduServer::chat);
        server.createContext("/rest/2.0/solution/v1/text_censor/v2/user_defined", BaiduServer::censor);
    }

    private static boolean authorized(HttpExchange ex) throws IOException {
        String token = query(ex.getRequestURI().getRawQuery()).get("access_token");
        if (token != null && BackendServer.isIssuedToken(token)) {
            return true;
        }
        send(ex, error(401, "invalid access token"));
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
            send(ex, error(400, "no messages"));
            return;
        }
        int total = 0;
        for (JsonElement m : messages) {
            total += m.getAsJsonObject().get("content").getAsString().length();
        }
        String prompt = messages.get(messages.size() - 1).getAsJsonObject().get("content").getAsString();
        if (prompt.length() > MAX_MESSAGE) {
            send(ex, error(336103, "the max length of current question is " + MAX_MESSAGE));
            return;
        }
        if (total > MAX_TOTAL) {
            send(ex, error(336122, "the max input characters is " + MAX_TOTAL));
            return;
        }
        List<String> parts = reply(prompt);
        ex.getResponseHeaders().set("Content-Type", "text/event-stream;charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            for (String part : parts) {
                JsonObject chunk = new JsonObject();
                chunk.addProperty("result", part);
                // One event per paragraph, however long.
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
            send(ex, error(400, "no text"));
            return;
        }
        int type = 1;
        for (String word : BANNED) {
            if (text.contains(word)) {
                type = 2;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("conclusionType", type);
        send(ex, out);
    }

    private static JsonObject error(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("error_code", code);
        out.addProperty("error_msg", msg);
        return out;
    }

    static Map<String, String> query(String raw) {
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

    private static void send(HttpExchange ex, JsonObject json) throws IOException {
        Servers.send(ex, 200, "application/json;charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
