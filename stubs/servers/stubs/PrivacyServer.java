// Stand-in server for the agreement pages at privacy.example, run on loopback; see the class comment.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for http://privacy.example, which serves the agreement pages that HttpPrivacy3Activity and
 * FileHelper.getPrivacyPolicyUrl load: the privacy policy, the collected-info list, the third-party SDK
 * list and the VIP service agreement. Each is a plain HTML page whose text names the app, the company and
 * the support QQ given as n, gs and qq in the request; any other page is a 404.
 */
public final class PrivacyServer {

    /** Each page's title and lines; %1$s is the app name, %2$s the company, %3$s the support QQ. */
    private static final Map<String, String[]> PAGES = Map.of(
            "/aitool.html", new String[]{"隐私政策",
                    "%1$s（以下简称“本应用”）由%2$s开发和运营。",
                    "本政策说明本应用收集哪些个人信息、为何收集以及如何保护这些信息。",
                    "您可随时在“个人中心”注销账号，注销后我们将删除您的个人信息。",
                    "如有疑问，请联系客服QQ：%3$s。"},
            "/aitool_personal.html", new String[]{"个人信息收集清单",
                    "%1$s（%2$s）收集的个人信息如下：",
                    "账号信息：用户名和密码，用于登录和找回账号。",
                    "创作内容：您输入的文本和上传的文档，用于生成PPT和文章。",
                    "如有疑问，请联系客服：%3$s。"},
            "/aitool_other_sdk.html", new String[]{"第三方SDK共享清单",
                    "%1$s（%2$s）接入的第三方SDK如下：",
                    "统计SDK：用于统计应用的使用情况。",
                    "一键登录SDK：用于本机号码一键登录。",
                    "如有疑问，请联系客服：%3$s。"},
            "/vip_agreement.html", new String[]{"会员服务协议",
                    "本协议是您与%2$s之间关于%1$s会员服务的约定。",
                    "会员在有效期内可不限次数使用AI生成PPT和全部AI写作工具。",
                    "会员服务为虚拟商品，开通后不支持退款。",
                    "如有疑问，请联系客服：%3$s。"});

    private PrivacyServer() {
    }

    public static void register(HttpServer server) {
        server.createContext("/", PrivacyServer::page);
    }

    private static void page(HttpExchange ex) throws IOException {
        String[] page = PAGES.get(ex.getRequestURI().getPath());
        byte[] bytes = page == null ? "<html><body>404 Not Found</body></html>".getBytes(StandardCharsets.UTF_8)
                : html(page, BaiduServer.query(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
        Servers.send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", bytes);
    }

    private static String html(String[] page, Map<String, String> query) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(page[0]).append("</title></head><body><h1>").append(page[0]).append("</h1>");
        for (int i = 1; i < page.length; i++) {
            html.append("<p>").append(escape(String.format(page[i], query.getOrDefault("n", ""),
                    query.getOrDefault("gs", ""), query.getOrDefault("qq", "")))).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
