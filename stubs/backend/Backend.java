// Stands in for the app's backend servers (login, public and library API hosts, and the H5 host's files):
// one loopback HTTP server answering the endpoints that com.vallatix.network.api.ApiInterface declares and
// the app calls, with the BaseResponse envelope {data, code, msg}. State lives in Store, seeded from
// seed.json beside this file. Run: java backend.Backend [port] (no port or 0 = a free port).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class Backend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;

    private Backend() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        start(port);
        System.out.println("[backend] listening on " + url());
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) with fresh state; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("backend already running on " + url());
        }
        store = new Store(readSeed());
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.createContext("/", Backend::handle);
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The base URL for the app's hosts, ending in "/". */
    public static String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code issued, or null. */
    public static String lastSmsCode() {
        return store.lastSmsCode();
    }

    /** The SMS code issued for a phone as the app sends it (AES text, taken as is), or null. */
    public static String smsCode(String phone) {
        return store.smsCode(phone);
    }

    /** Opens a password account under the account and password as the app sends them (AES text). */
    public static void addAccount(String account, String pwd) {
        store.addAccount(account, pwd);
    }

    /** Lets every access token issued so far run out, so the next authorised call answers 10010. */
    public static void expireAccessTokens() {
        store.expireAccessTokens();
    }

    /** Sets when the user with this uid has VIP until (epoch seconds; 0 = never VIP): billing stays with tests. */
    public static void setVipExpire(String uid, long expire) {
        store.setVipExpire(uid, expire);
    }

    /** How often the app reported an item (article or topic id) as shown (behavior type 8), over all users. */
    public static int exposures(String entryId) {
        return store.exposures(entryId);
    }

    /** Publishes a newer app version (update_type 0 none, 1 optional, 3 forced) for app_version/latest. */
    public static void releaseAppVersion(int versionCode, String version, int updateType) {
        store.releaseAppVersion(versionCode, version, updateType);
    }

    /** Every feedback saved so far (feedback/save), each as the JSON body the app sent. */
    public static List<String> feedback() {
        return store.feedback();
    }

    private static JsonObject readSeed() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("backend/seed.json is not on the class path");
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("/static/") || path.startsWith("/files/") || path.startsWith("/h5/")) {
                serveFile(exchange, path, base);
                return;
            }
            Store.Request request = new Store.Request(exchange.getRequestMethod(), path.substring(1), base,
                    headers(exchange.getRequestHeaders()), parseBody(exchange.getRequestHeaders(), body));
            Store.Result result = store.handle(request);
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("data", result.data);
            envelope.put("code", result.code);
            envelope.put("msg", result.msg);
            send(exchange, result.httpStatus, "application/json; charset=utf-8",
                    GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            String error = "{\"data\":null,\"code\":500,\"msg\":\"服务器错误\"}";
            send(exchange, 500, "application/json; charset=utf-8", error.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> headers(Headers headers) {
        Map<String, String> map = new LinkedHashMap<>();
        headers.forEach((name, values) -> map.put(name.toLowerCase(), values.isEmpty() ? "" : values.get(0)));
        return map;
    }

    /** A JSON body as an object; a multipart body as its parts; anything else (or nothing) as {}. */
    private static Object parseBody(Headers headers, byte[] body) {
        String type = headers.getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            return Multipart.parse(type, body);
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** Uploaded files, generated pictures (covers, icons, QR codes) and the H5 pages. */
    private static void serveFile(HttpExchange exchange, String path, String base) throws IOException {
        if (path.startsWith("/files/")) {
            Store.StoredFile file = store.file(path.substring("/files/".length()));
            if (file == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, file.contentType, file.bytes);
            }
        } else if (path.startsWith("/h5/")) {
            String html = store.page(path.substring("/h5/".length()), base);
            if (html == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } else {
            send(exchange, 200, "image/png", picture(path));
        }
    }

    /** A plain square in a colour taken from the path, so each picture URL gives its own image. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
