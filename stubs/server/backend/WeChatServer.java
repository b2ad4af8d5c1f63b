/*
 * Stand-in for WeChat's sign-in server (its API host, api.weixin.qq.com), a sign-in service that cannot be had
 * here: plain Java on the JDK's com.sun.net.httpserver, bound to 127.0.0.1, in memory. It holds WeChat accounts
 * and one-use auth codes. A test or run playing the WeChat app registers an account (account) and gets a code for
 * it (code: the user's consent), then hands the app's wxapi.WXEntryActivity WeChat's SendAuth answer with that
 * code. It answers GET /sns/oauth2/access_token (appid, secret, code -> access_token, openid, unionid) and
 * GET /sns/userinfo (access_token, openid -> the account's profile); anything else gets WeChat's error body
 * {"errcode":...,"errmsg":...}. The app finds it through the setting perrys.wx.host.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WeChatServer {
    final HttpServer http;
    final Map<String, Map<String, Object>> accounts = new HashMap<>();
    /** Unused codes and access tokens, each to the openid it was given for. */
    final Map<String, String> codes = new HashMap<>(), tokens = new HashMap<>();

    public static WeChatServer start(int port) throws IOException {
        return new WeChatServer(port);
    }

    WeChatServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/sns/", this::exchange);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers (or replaces) a WeChat account; sex 1 male, 2 female, 0 unknown. */
    public synchronized void account(String openid, String unionid, String nickname, int sex, String headimgurl) {
        Map<String, Object> a = new HashMap<>();
        a.put("openid", openid);
        a.put("unionid", unionid);
        a.put("nickname", nickname);
        a.put("sex", sex);
        a.put("headimgurl", headimgurl);
        accounts.put(openid, a);
    }

    /** The account's consent to sign in to the app: a new code that can be exchanged once. */
    public synchronized String code(String openid) {
        if (!accounts.containsKey(openid)) throw new IllegalArgumentException("no WeChat account " + openid);
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, openid);
        return code;
    }

    synchronized Object answer(String path, Map<String, String> q) {
        if (path.equals("/sns/oauth2/access_token")) {
            String openid = q.get("appid") == null || q.get("secret") == null ? null : codes.remove(q.get("code"));
            if (openid == null) return error(40029, "invalid code");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, openid);
            Map<String, Object> a = new HashMap<>();
            a.put("access_token", token);
            a.put("expires_in", 7200);
            a.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            a.put("openid", openid);
            a.put("scope", "snsapi_userinfo");
            a.put("unionid", accounts.get(openid).get("unionid"));
            return a;
        }
        if (path.equals("/sns/userinfo")) {
            String openid = tokens.get(q.get("access_token"));
            if (openid == null || !openid.equals(q.get("openid"))) return error(40001, "invalid credential");
            Map<String, Object> a = new HashMap<>(accounts.get(openid));
            a.put("province", "");
            a.put("city", "");
            a.put("country", "");
            a.put("privilege", new String[0]);
            return a;
        }
        return error(40066, "invalid url");
    }

    static Map<String, Object> error(int code, String msg) {
        Map<String, Object> e = new HashMap<>();
        e.put("errcode", code);
        e.put("errmsg", msg);
        return e;
    }

    void exchange(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] body = BackendServer.GSON.toJson(answer(ex.getRequestURI().getPath(), q)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
