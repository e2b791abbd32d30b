/*
 * Serves an in-memory HTTP API on the loopback address and starts it on the port given to start,
 * which must run before url because url reads the bound port. A POST to a path ending in ".do" is
 * cut to its last two path segments. Its JSON body is flattened into a sorted string map, checked
 * against an MD5 signature and passed to Backend, whose answer is written back, or a 404 is sent
 * when Backend returns null. An upload to "/qiniu/upload" is stored only when Backend.tokenFits
 * accepts the key and token, and a GET reads that stored map by path, trying the original key when
 * a "-small" key is missing. Any RuntimeException raised while handling becomes a 500 carrying the
 * exception text.
 */
package com.lanleria.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend and its file host (the roles of BuildConfig.BASE_URL and
 * Constants.QINIU_BASE_URL): an in-memory HTTP server on 127.0.0.1 built on the JDK's HttpServer and
 * Gson. POST .../<controller>/<name>.do takes the signed JSON map the app sends and answers
 * {"success","msg","data"} (the work is done by {@link Backend}); POST /qiniu/upload?key=&token=
 * stores a file under its key, and GET /<key> returns it. The SMS gateway's stand-in logs each code
 * and keeps it for {@link #lastCode(String)}.
 */
public class BackendServer {

    /** Secret appended to the signed string; the app's HttpMd5Encrypt uses the same. */
    static final String SIGN_KEY = "lanleria-app-sign";

    /** Endpoints the app calls without a body; they are served unsigned. */
    private static final List<String> NO_BODY = Arrays.asList(
            "index/queryIndexPic.do", "city/listAllCity.do", "feedbackController/list.do");

    private final Map<String, byte[]> files = new HashMap<>();
    private final Backend backend;
    private HttpServer http;

    public BackendServer() {
        backend = new Backend(this);
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(ex, 500, json("error", String.valueOf(e)), "application/json");
                }
            }
        });
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** "http://127.0.0.1:PORT/": the app's API base and its file host base. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---------------------------------------------------------------------------------------------
    // Test hooks
    // ---------------------------------------------------------------------------------------------

    /** The last SMS code sent to this phone (null when none is pending). */
    public String lastCode(String mobile) {
        return backend.lastCode(mobile);
    }

    /** Reports the payment of an order number or late-fee number as done; false when nothing was due. */
    public boolean markPaid(String orderNum) {
        return backend.markPaid(orderNum);
    }

    /** Sets the newest app version that checkUpdate.do compares with. */
    public void setNewestVersion(int versionCode, String versionName, boolean force) {
        backend.setNewestVersion(versionCode, versionName, force);
    }

    /** Moves an order on (e.g. 3 received ... 8 completed), as the service staff would. */
    public void setOrderStatus(String orderNum, int status) {
        backend.setOrderStatus(orderNum, status);
    }

    /** Adds an unpaid late fee to an order (status 13) and returns the late-fee number to pay. */
    public String addLateFee(String orderNum, double fee) {
        return backend.addLateFee(orderNum, fee);
    }

    /** The stored order (live object), or null. */
    public JsonObject order(String orderNum) {
        return backend.order(orderNum);
    }

    /** The stored user with this phone (live object), or null. */
    public JsonObject user(String mobile) {
        return backend.user(mobile);
    }

    /** The live pricing settings of the seed: base, perKm, openHour, closeHour, leadMinutes, days, ... */
    public JsonObject pricing() {
        return backend.pricing();
    }

    /** Gives the user with this phone a usable coupon (valid for the seed's couponDays). */
    public void giveCoupon(String mobile, int discount, String name) {
        backend.giveCoupon(mobile, discount, name);
    }

    /**
     * The live list kept under the name: users, orders, coupons, integrals, invoices, payments,
     * feedbacks, and the seeded cities, banners, regions, places, premiums, faq, tags, notices.
     */
    public List<JsonObject> records(String name) {
        return backend.records(name);
    }

    public synchronized void putFile(String key, byte[] bytes) {
        files.put(key, bytes);
    }

    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    // ---------------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if ("POST".equals(ex.getRequestMethod()) && path.endsWith("/qiniu/upload")) {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String key = q.get("key");
            if (key == null || !backend.tokenFits(key, q.get("token"))) {
                send(ex, 401, json("error", "bad token"), "application/json");
            } else {
                putFile(key, body);
                send(ex, 200, json("key", key), "application/json");
            }
        } else if ("POST".equals(ex.getRequestMethod()) && path.endsWith(".do")) {
            String[] parts = path.split("/");
            String endpoint = parts.length < 2 ? path : parts[parts.length - 2] + "/" + parts[parts.length - 1];
            Map<String, String> params = new TreeMap<>();
            JsonObject answer;
            if (body.length == 0 && NO_BODY.contains(endpoint)) {
                answer = backend.call(endpoint, params);
            } else {
                JsonElement tree = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (tree != null && tree.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
                        if (!e.getValue().isJsonNull()) params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
                answer = signOk(params) ? backend.call(endpoint, params) : Backend.fail("签名错误，请求被拒绝");
            }
            if (answer == null) {
                send(ex, 404, json("error", "no such endpoint: " + endpoint), "application/json");
            } else {
                send(ex, 200, answer.toString(), "application/json;charset=UTF-8");
            }
        } else if ("GET".equals(ex.getRequestMethod())) {
            String key = path.substring(1);
            byte[] data = file(key);
            // "-small" is an image style suffix: the stored original is served for it.
            if (data == null && key.endsWith("-small")) data = file(key = key.substring(0, key.length() - 6));
            if (data == null) {
                send(ex, 404, json("error", "not found"), "application/json");
            } else {
                String type = key.endsWith(".png") ? "image/png" : key.endsWith(".jpg") ? "image/jpeg"
                        : key.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream";
                send(ex, 200, data, type);
            }
        } else {
            send(ex, 405, json("error", "method not allowed"), "application/json");
        }
    }

    /** The sign must be the MD5 of the sorted "k=v" pairs (sign left out) joined by '&', plus "&key=". */
    private static boolean signOk(Map<String, String> params) {
        String sign = params.get("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!"sign".equals(e.getKey())) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(SIGN_KEY);
        return sign != null && sign.equals(md5(sb.toString()));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A PNG of 21 x 21 squares whose pattern is the MD5 of the text (pictures and pickup codes). */
    static byte[] png(String text) {
        String hash = md5(text) + md5(text + "#");
        BufferedImage img = new BufferedImage(21 * 8, 21 * 8, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int cell = (y / 8) * 21 + x / 8;
                int bit = (Character.digit(hash.charAt(cell / 4 % hash.length()), 16) >> (cell % 4)) & 1;
                img.setRGB(x, y, bit == 1 ? 0x222222 : 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static String json(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o.toString();
    }

    private static void send(HttpExchange ex, int code, String text, String type) throws IOException {
        send(ex, code, text.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange ex, int code, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }
}
