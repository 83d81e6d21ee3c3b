// Stand-in for the app's API server, which cannot be had here: a small HTTP server on 127.0.0.1
// (test class path only) answering the endpoints the app calls from the data set beside it.
package com.privirel.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API server, which cannot be had here. A small HTTP server on 127.0.0.1
 * (test class path only; the app never links it) serving the endpoints the app calls, with the
 * request fields and reply shapes the app's code reads. Replies are computed from the request and
 * from the data set beside it (stubserver/books.json, store.json); what the app writes (users,
 * shelves, comments, replies, likes, blocks, reports) is kept while the server runs.
 * <p>
 * Start it with {@link #start(int)} or {@link #startFromConfig()} (the port of baseUrl in
 * src/main/assets/config.properties, the setting the app reads too), stop it with {@link #stop()}.
 * One server answers every base URL: a path is matched by its last segments, so clients with
 * different path prefixes all reach it.
 */
public class StubServer {

    public static final int DEFAULT_PORT = 18765;
    static final String CONFIG_FILE = "src/main/assets/config.properties";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: computes the reply to a request. */
    interface Route {
        Reply handle(Req req) throws Exception;
    }

    final StubData data = new StubData();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StubServer(int port) throws IOException {
        BookRoutes.register(this);
        StoreRoutes.register(this);
        UserRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) and returns it. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** Starts a server on the port of baseUrl in config.properties. */
    public static StubServer startFromConfig() throws IOException {
        return start(configuredPort());
    }

    /** The port of baseUrl in config.properties (system property stubserver.config names another file); 18765 without one. */
    public static int configuredPort() {
        File file = new File(System.getProperty("stubserver.config", CONFIG_FILE));
        if (!file.isFile()) return DEFAULT_PORT;
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            return DEFAULT_PORT;
        }
        int port = URI.create(props.getProperty("baseUrl", "http://127.0.0.1/").trim()).getPort();
        return port > 0 ? port : DEFAULT_PORT;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Makes the user with this usercode a VIP member for a month, as the server's operators or a vip_month purchase do. */
    public void makeVip(String usercode) {
        synchronized (data) {
            StubData.User u = data.user(usercode);
            if (u != null) u.addVip(data.store.getAsJsonObject("vipProducts").get("vip_month").getAsInt());
        }
    }

    /** Moves the end of the user's VIP membership by this many seconds, as time passing does: a negative one lets it end sooner. */
    public void moveVipEnd(String usercode, long seconds) {
        synchronized (data) {
            StubData.User u = data.user(usercode);
            if (u != null && u.vipEnd > 0) u.vipEnd += seconds;
        }
    }

    /** Records a purchase Google Play made (what the store would confirm for its token), as a test's paid purchase has it. */
    public void registerStorePurchase(String purchaseToken, String orderId, String productId) {
        synchronized (data) {
            data.storePurchases.put(purchaseToken, new String[]{orderId, productId, null});
        }
    }

    /** Publishes a new version of the app, as the server's operators do at a release: the update check then offers it. */
    public void release(int versionCode, String versionName) {
        synchronized (data) {
            data.store.getAsJsonObject("app").addProperty("versionCode", versionCode);
            data.store.getAsJsonObject("app").addProperty("versionName", versionName);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server from config.properties until the process ends. */
    public static void main(String[] args) throws Exception {
        StubServer server = args.length > 0 ? start(Integer.parseInt(args[0])) : startFromConfig();
        System.out.println("stub server on " + server.getBaseUrl());
        Thread.currentThread().join();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex, data);
            Route route = find(req.path);
            reply = route == null ? Reply.json(404, obj("status", 0, "message", "no such path: " + req.path)) : route.handle(req);
        } catch (Exception e) {
            reply = Reply.json(500, obj("status", 0, "message", String.valueOf(e)));
        }
        try {
            reply.send(ex);
        } finally {
            ex.close();
        }
    }

    /** The route of the path's longest matching tail: /a/b/c tries a/b/c, a/b/*, b/c, b/*, c. */
    private Route find(String path) {
        String p = path.replaceAll("^/+", "");
        while (true) {
            Route r = routes.get(p);
            if (r == null && p.contains("/")) r = routes.get(p.substring(0, p.lastIndexOf('/')) + "/*");
            if (r != null) return r;
            int slash = p.indexOf('/');
            if (slash < 0) return null;
            p = p.substring(slash + 1);
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A request: its path, query and form fields, headers, and the user its gor_usercode names. */
    static class Req {
        final String method;
        final String path;
        final String host;
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final HttpExchange exchange;
        final StubData.User user;

        Req(HttpExchange ex, StubData data) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = "http://" + (h == null ? "127.0.0.1" : h);
            parse(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
            user = data.user(get("gor_usercode"));
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** A field from the form or the query; null when absent. */
        String get(String name) {
            List<String> v = fields.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String get(String name, String def) {
            String v = get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(get(name, "").trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A reply: status code, headers and body; file replies honour "Range: bytes=N-[M]". */
    static class Reply {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        boolean ranged;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply json(int code, Object value) {
            Reply r = new Reply();
            r.code = code;
            r.body = GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        /** No body: errors told by a header alone. */
        static Reply empty() {
            Reply r = new Reply();
            r.type = "text/plain; charset=utf-8";
            return r;
        }

        static Reply file(String type, byte[] bytes) {
            Reply r = new Reply();
            r.type = type;
            r.body = bytes;
            r.ranged = true;
            return r;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        void send(HttpExchange ex) throws IOException {
            byte[] out = body;
            int status = code;
            ex.getResponseHeaders().set("Content-Type", type);
            headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            String range = ex.getRequestHeaders().getFirst("Range");
            Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
            if (ranged) {
                ex.getResponseHeaders().set("Accept-Ranges", "bytes");
                if (m != null && m.matches() && !m.group(1).isEmpty()) {
                    long from = Long.parseLong(m.group(1));
                    long to = m.group(2).isEmpty() ? body.length - 1 : Math.min(Long.parseLong(m.group(2)), body.length - 1);
                    if (from >= body.length || from > to) {
                        ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                        ex.sendResponseHeaders(416, -1);
                        return;
                    }
                    out = java.util.Arrays.copyOfRange(body, (int) from, (int) to + 1);
                    status = 206;
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                }
            }
            if ("HEAD".equals(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
                ex.sendResponseHeaders(status, -1);
                return;
            }
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }
}
