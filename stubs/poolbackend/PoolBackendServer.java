package poolbackend;

import com.raldeto.sdk.helper.GameUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the Pool SDK's game server (the pool backend), which can't be had here.
 * A small HTTP server on this machine (127.0.0.1:18517, the URLs of assets/poolsdk.xml) that answers
 * from what it is sent:
 * - /logincheck/&lt;game&gt;/&lt;sdk&gt;/&lt;version&gt; (form field data): code 1 with the request's openId,
 *   timestamp, userType and other, and a serverSign; code 0 when the open id or its sign is missing;
 * - /payorder/&lt;game&gt;/&lt;sdk&gt;/&lt;version&gt;?data=...: code 1 with a new queryId and the order's fields,
 *   with an empty danjiConfig (no single-player order check); code 0 when the amount or product is missing;
 * - /statistic (form data/action/t/ta/sign): the report is accepted and kept.
 * Every request is kept, so a run can show what arrived.
 */
public class PoolBackendServer {
    public static final int PORT = 18517;
    public static final String APP_KEY = "pool-backend-key";

    private static HttpServer server;
    private static final List<Map<String, String>> received = new ArrayList<Map<String, String>>();
    private static final AtomicLong nextQueryId = new AtomicLong(System.currentTimeMillis());

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", PoolBackendServer::handle);
        server.start();
    }

    /** The requests that reached a path starting with the prefix, oldest first: their fields, and "path". */
    public static synchronized List<Map<String, String>> received(String pathPrefix) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (Map<String, String> request : received) {
            if (request.get("path").startsWith(pathPrefix)) {
                list.add(request);
            }
        }
        return list;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> fields = parseForm(exchange.getRequestURI().getRawQuery());
        fields.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        fields.put("path", path);
        synchronized (PoolBackendServer.class) {
            received.add(fields);
        }
        String answer;
        try {
            if (path.startsWith("/logincheck/")) {
                answer = loginCheck(new JSONObject(fields.get("data")));
            } else if (path.startsWith("/payorder/")) {
                answer = createOrder(new JSONObject(fields.get("data")));
            } else {
                answer = new JSONObject().put("code", 1).put("message", "ok").toString();
            }
        } catch (Exception e) {
            answer = "{\"code\":0,\"message\":\"bad request: " + e.getMessage() + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String loginCheck(JSONObject request) throws Exception {
        String openId = request.optString("openId");
        String sign = request.optString("sign");
        JSONObject answer = new JSONObject();
        if (openId.isEmpty() || sign.isEmpty()) {
            return answer.put("code", 0).put("message", "missing openId or sign").toString();
        }
        String timestamp = request.optString("timestamp");
        String userType = request.optString("userType");
        return answer.put("code", 1).put("message", "login check passed")
                .put("openId", openId).put("timestamp", timestamp).put("userType", userType)
                .put("other", request.optString("other"))
                .put("serverSign", GameUtil.CalcServerSign(APP_KEY, userType, openId, timestamp))
                .toString();
    }

    private static String createOrder(JSONObject order) throws Exception {
        JSONObject answer = new JSONObject();
        if (order.optString("postAmount").isEmpty() || order.optString("productId").isEmpty()) {
            return answer.put("code", 0).put("message", "missing amount or product").toString();
        }
        JSONObject data = new JSONObject()
                .put("queryId", String.valueOf(nextQueryId.incrementAndGet()))
                .put("serverId", order.optString("serverId"))
                .put("playerId", order.optString("playerId"))
                .put("postTime", String.valueOf(System.currentTimeMillis() / 1000))
                .put("postAmount", order.optString("postAmount"))
                .put("productId", order.optString("productId"))
                .put("currency", "RMB")
                .put("custom", order.optString("custom"))
                .put("other", order.optString("otherInfo"))
                .put("products", order.optString("productName"))
                .put("danjiConfig", "");
        return answer.put("code", 1).put("message", "order created").put("data", data).toString();
    }

    private static Map<String, String> parseForm(String form) throws UnsupportedEncodingException {
        Map<String, String> fields = new HashMap<String, String>();
        if (form == null || form.isEmpty()) {
            return fields;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }
}
