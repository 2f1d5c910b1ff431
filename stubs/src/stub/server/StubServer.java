// Stand-in for the app's REST server (for local runs and tests): HTTP listener and lifecycle.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves the app's REST paths below http://127.0.0.1:&lt;port&gt;/api/ (and the files it links below /storage/) from an in-memory
 * {@link Store} seeded from data/seed.json. The seed file is taken from the system property
 * "stub.seed", else stubs/data/seed.json or data/seed.json below the working directory.
 */
public final class StubServer {
    private static final String PREFIX = "/api/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Realtime realtime;

    private StubServer(HttpServer http, Realtime realtime) {
        this.http = http;
        this.realtime = realtime;
    }

    /** Starts on the given port (0 = any free port) with the default seed file. */
    public static StubServer start(int port) {
        return start(port, defaultSeed());
    }

    public static StubServer start(int port, Path seed) {
        try {
            Routes routes = new Routes(Store.load(seed));
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 0);
            http.createContext("/", exchange -> handle(routes, exchange));
            http.start();
            Realtime realtime = startRealtime();
            routes.realtime(realtime);
            return new StubServer(http, realtime);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        http.stop(0);
        realtime.stop();
    }

    /** The realtime (Pusher) stand-in; the app's pusher_host/port/key settings point at it. */
    public Realtime realtime() {
        return realtime;
    }

    /**
     * On the port of the system property "stub.realtime.port" (default 6001, the app's setting), or
     * on any free port when that one is taken. Key and secret: "stub.realtime.key" (default
     * "local-stand-in", the app's setting) and "stub.realtime.secret".
     */
    private static Realtime startRealtime() {
        String key = System.getProperty("stub.realtime.key", "local-stand-in");
        String secret = System.getProperty("stub.realtime.secret", "local-stand-in-secret");
        int port = Integer.parseInt(System.getProperty("stub.realtime.port", "6001"));
        try {
            return Realtime.start(port, key, secret);
        } catch (UncheckedIOException e) {
            return Realtime.start(0, key, secret);
        }
    }

    /** Runs until killed; the port comes from args[0] (default 8089). */
    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub server listening on " + server.baseUrl());
    }

    private static Path defaultSeed() {
        String property = System.getProperty("stub.seed");
        if (property != null) return Path.of(property);
        for (String candidate : new String[] {"stubs/data/seed.json", "data/seed.json"}) {
            Path path = Path.of(candidate);
            if (Files.isRegularFile(path)) return path;
        }
        throw new IllegalStateException("seed.json not found; set -Dstub.seed=<path>");
    }

    private static void handle(Routes routes, HttpExchange exchange) throws IOException {
        Routes.Reply reply;
        try {
            reply = routes.dispatch(readRequest(exchange));
        } catch (Routes.ApiError e) {
            reply = e.reply();
        } catch (RuntimeException e) {
            reply = new Routes.ApiError(500, "Server error: " + e).reply();
        }
        byte[] bytes = reply.bytes() != null ? reply.bytes() : GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                reply.contentType() != null ? reply.contentType() : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Routes.Request readRequest(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(PREFIX) && !path.startsWith("/storage/")) {
            throw new Routes.ApiError(404, "Not found: " + exchange.getRequestMethod() + " " + path);
        }
        // The files the server hands out as /storage/... links are its route storage/{folder}/{id}/{name}.
        path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);

        Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        byte[] raw = exchange.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JsonElement body = null;
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            // Text parts by name; file parts listed under "_files" (PrescriptionRoutes.multipart).
            body = PrescriptionRoutes.multipart(raw, contentType);
        } else if (!text.isEmpty() && contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            // A form body (the realtime client's channel auth) is read as a flat JSON object.
            com.google.gson.JsonObject form = new com.google.gson.JsonObject();
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            body = form;
        } else if (!text.isEmpty()) {
            try {
                body = JsonParser.parseString(text);
            } catch (JsonParseException e) {
                throw new Routes.ApiError(400, "The request body is not valid JSON.");
            }
        }

        return new Routes.Request(exchange.getRequestMethod(), path, query, exchange.getRequestHeaders(), body);
    }
}
