// Starts the stand-in servers (test and start-command infrastructure); see the class comment.
package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts the stand-in servers on this machine's loopback: the app's own backend, the AI text service
 * (aip.baidubce.com) and the PPT service (zwapi.xfyun.cn), each on port 443 of the address that
 * stubs/hosts gives its name, with the certificate in stubs/stubs.jks, which the JVM also trusts; and the
 * agreement pages (privacy.example) on plain HTTP, port 80 of its address.
 */
public final class Servers {

    private static boolean started;

    private Servers() {
    }

    /** Starts the four servers once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (started || Boolean.getBoolean("stubs.started")) {
            return;
        }
        try {
            SSLContext ssl = sslContext();
            BackendServer.register(server(ssl, "127.0.0.4"));
            BaiduServer.register(server(ssl, "127.0.0.2"));
            XfyunServer.register(server(ssl, "127.0.0.3"));
            PrivacyServer.register(start(HttpServer.create(new InetSocketAddress("127.0.0.5", 80), 0), "127.0.0.5"));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in servers did not start", e);
        }
        started = true;
        // Robolectric may load this class again in another sandbox; the ports are taken by then.
        System.setProperty("stubs.started", "true");
    }

    private static HttpsServer server(SSLContext ssl, String address) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        return start(server, address);
    }

    private static <T extends HttpServer> T start(T server, String address) {
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-" + address);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "stubs/stubs.jks"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        return ssl;
    }

    /** Sends the body with the status and content type; an empty body is sent as none. */
    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The member's text, or "" when it is missing or null. */
    static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }
}
