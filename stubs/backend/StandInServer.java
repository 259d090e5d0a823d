package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own backend (the /prod-api/... server) and the map web service, which
 * can't be had here. A plain JDK HTTP server on this machine keeping its state in memory
 * ({@link Store}); each *Api class registers the endpoints of one area. Start it with
 * {@code main} (port from the first argument, default 8099) or in-process with {@link #start}.
 */
public class StandInServer {
    public static final int DEFAULT_PORT = 8099;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one request; the returned object is sent as JSON (a String is sent as it is). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    public final Store store = new Store();
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefix = new LinkedHashMap<>();
    private HttpServer server;
    private int port;

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stand-in backend on http://127.0.0.1:" + s.port + "/");
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        Apis.registerAll(s);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::serve);
        s.server.setExecutor(Executors.newFixedThreadPool(4));
        s.server.start();
        s.port = s.server.getAddress().getPort();
        return s;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Registers a handler: {@code path} exact, or ending in "/*" for every path below it (the rest in {@link Req#tail}). */
    public void route(String method, String path, Handler h) {
        if (path.endsWith("/*")) prefix.put(method + " " + path.substring(0, path.length() - 1), h);
        else exact.put(method + " " + path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        try {
            Req req = new Req(this, ex, ex.getRequestBody().readAllBytes());
            String key = req.method + " " + req.path;
            Handler h = exact.get(key);
            if (h == null) {
                String best = "";
                for (String k : prefix.keySet()) if (key.startsWith(k) && k.length() > best.length()) best = k;
                h = prefix.get(best);
                req.tail = key.substring(best.length());
            }
            if (h == null) {
                status = 404;
                out = Reply.fail(404, "no such endpoint: " + req.method + " " + req.path);
            } else {
                out = h.handle(req);
            }
        } catch (Reply.Failure f) {
            out = f.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Reply.fail(500, String.valueOf(e));
        }
        byte[] bytes;
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
        } else {
            bytes = (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", out instanceof String && ((String) out).startsWith("<")
                    ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** One request: method, path, query, body, and the user of its token. */
    public static class Req {
        public final StandInServer server;
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final byte[] raw;
        public final HttpExchange exchange;
        /** The part of the path after a "/*" route's prefix. */
        public String tail = "";

        Req(StandInServer server, HttpExchange ex, byte[] raw) {
            this.server = server;
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getRawPath();
            this.raw = raw;
            String q = ex.getRequestURI().getRawQuery();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) q = q == null ? body() : q + "&" + body();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    String k = i < 0 ? kv : kv.substring(0, i);
                    String v = i < 0 ? "" : kv.substring(i + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
        }

        public String body() {
            return new String(raw, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object (empty when there is none). */
        public JsonObject json() {
            String b = body().trim();
            return b.startsWith("{") ? JsonParser.parseString(b).getAsJsonObject() : new JsonObject();
        }

        /** A query parameter (or a field of a form body), or null. */
        public String q(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The raw token of the Authorization header, or null. */
        public String token() {
            String t = header("Authorization");
            return t == null ? null : t.trim();
        }

        /** The user whose token the Authorization header carries, or null. */
        public JsonObject user() {
            String t = token();
            return t == null ? null : server.store.userByToken(t);
        }

        /** This server's address as the client asked it (its Host header), ending in "/". */
        public String base() {
            String host = header("Host");
            return host == null ? server.baseUrl() : "http://" + host + "/";
        }

        /** As {@link #user()}, but answers code 401 to the app when there is none. */
        public JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) throw Reply.refuse(401, "请先登录");
            return u;
        }
    }
}
