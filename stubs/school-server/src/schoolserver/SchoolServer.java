package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Stand-in for the school server that the app calls (R.string.base_url): a small HTTP server that
 * answers each endpoint from seed.json and keeps what the app writes, in memory. Image and file paths
 * in the data ("images/...", "files/...") are sent to the app as full URLs; images/ are served.
 */
public class SchoolServer {

    public static final File HOME = new File("stubs/school-server");

    public final int port;
    private final HttpServer http;
    private final Map<String, Function<JsonObject, JsonObject>> endpoints = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastRequest;
    /** The seed data and what the app has written since. */
    JsonObject data;

    public SchoolServer(int port) throws IOException {
        this.port = port;
        reset();
        Dashboards.register(this);
        Visitors.register(this);
        Fees.register(this);
        Fees.registerReport(this);
        OnlineClasses.register(this);
        Attendance.register(this);
        Modules.register(this);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Forgets what the app wrote: the data is the seed again. */
    public synchronized void reset() throws IOException {
        try (Reader in = new FileReader(new File(HOME, "seed.json"))) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Milliseconds since the last request ended, or 0 while one is being answered. */
    public long quietFor() {
        return inFlight.get() > 0 ? 0 : System.currentTimeMillis() - lastRequest;
    }

    /** When the last request ended. */
    public long lastAnswer() {
        return lastRequest;
    }

    void on(String path, Function<JsonObject, JsonObject> endpoint) {
        endpoints.put(path, endpoint);
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Function<JsonObject, JsonObject> endpoint = endpoints.get(path);
            byte[] body;
            if (path.startsWith("images/") && new File(HOME, path).isFile()) {
                body = Files.readAllBytes(new File(HOME, path).toPath());
                exchange.getResponseHeaders().add("Content-Type", "image/png");
            } else if (endpoint != null) {
                JsonObject params = params(exchange);
                JsonObject reply;
                synchronized (this) {
                    reply = endpoint.apply(params);
                }
                body = new Gson().toJson(withUrls(reply)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
            lastRequest = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    /** The query's and the body's parameters, the body as a form or as JSON. */
    private static JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        form(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(readAll(exchange), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else {
            form(body, params);
        }
        return params;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void form(String query, JsonObject params) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private JsonElement withUrls(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(withUrls(entry.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, withUrls(a.get(i)));
        } else if (e.isJsonPrimitive() && (e.getAsString().startsWith("images/") || e.getAsString().startsWith("files/"))) {
            return new JsonPrimitive("http://localhost:" + port + "/" + e.getAsString());
        }
        return e;
    }

    // ---- helpers for the endpoints ----

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    JsonArray where(String name, Predicate<JsonObject> test) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list(name)) if (test.test(e.getAsJsonObject())) found.add(e.deepCopy());
        return found;
    }

    /** The first entry of the list whose key has this value, itself (not a copy), or null. */
    JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) if (str(e.getAsJsonObject(), key) != null && str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static JsonObject ok(String message, JsonElement parameters) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", message);
        reply.add("parameters", parameters == null ? JsonNull.INSTANCE : parameters.deepCopy());
        return reply;
    }

    /** The list as the reply's parameters, or the message when it is empty. */
    JsonObject okOrFail(JsonArray list, String message) {
        return list.size() > 0 ? ok("Found " + list.size(), list) : fail(message);
    }

    static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("message", message);
        return reply;
    }

    /** The seed user that a login of this type leaves saved on the device. */
    public synchronized JsonObject user(String loginType) {
        JsonArray users = where("users", u -> loginType.equals(str(u, "login_type")));
        return users.size() == 0 ? null : users.get(0).getAsJsonObject();
    }

    public synchronized JsonElement get(String name) {
        return data.get(name).deepCopy();
    }

    /** Sets a top-level value of the data, as the school's office would. */
    public synchronized void put(String name, JsonElement value) {
        data.add(name, value);
    }

    public static void main(String[] args) throws IOException {
        new SchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }
}
