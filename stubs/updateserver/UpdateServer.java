// Stand-in for the update server behind Constant.VERSION_URL, which can't be had here. It answers
// Method=AppVersion and serves the APK at DownPath; the app reaches it through http.proxyHost/Port.
package updateserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UpdateServer {

    private final HttpServer server;

    /** Holds version with its info text; apk null serves no file at DownPath. */
    public UpdateServer(String version, String info, byte[] apk) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String downPath = "http://127.0.0.1:" + port() + "/app.apk";
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
            }
            byte[] body = null;
            if (exchange.getRequestURI().getPath().equals("/app.apk")) {
                body = apk;
            } else if ("AppVersion".equals(query.get("Method"))) {
                JSONObject answer = new JSONObject().fluentPut("IsUpdate", "0");
                if (older(query.get("VersionCode"), version)) {
                    answer.fluentPut("IsUpdate", "1").fluentPut("DownPath", downPath).fluentPut("AppUpdateInfo", info);
                }
                body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** Compares dotted versions number by number; a missing number counts as 0. */
    static boolean older(String have, String latest) {
        String[] a = have.split("\\."), b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
