package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the store's REST API, which can't be had here: a small HTTPS server on this
 * machine's port 443 that answers the app's hosts (build/hosts points them here) from its own data
 * file, stubs/standin/server/store.json, keeping its state in memory until fresh() serves it anew. The routes and
 * their rules are in StoreApi. The tests and the README's start command start it (start()).
 */
public class StoreServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String KEYSTORE = "target/server/server.p12";
    private static final char[] PASSWORD = "stand-in".toCharArray();

    /** What a route answers: an HTTP status and the object sent as JSON (a String as a page, bytes as an image). */
    static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A request as a route sees it. */
    static final class Request {
        final String method;
        final String host;
        final List<String> pathParams;
        final Map<String, String> query;
        final Map<String, List<String>> headers;
        final String body;

        Request(String method, String host, List<String> pathParams, Map<String, String> query,
                Map<String, List<String>> headers, String body) {
            this.method = method;
            this.host = host;
            this.pathParams = pathParams;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String path(int index) {
            return pathParams.get(index);
        }

        String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        <T> T json(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        /** A form field of an urlencoded or multipart body. */
        String form(String name) {
            String type = header("Content-type");
            if (type != null && type.startsWith("multipart/")) {
                Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL).matcher(body);
                return m.find() ? m.group(1) : null;
            }
            return parseQuery(body).get(name);
        }
    }

    interface Route {
        Reply answer(Request request) throws Exception;
    }

    private static final class Entry {
        final String method;
        final Pattern path;
        final Route route;

        Entry(String method, Pattern path, Route route) {
            this.method = method;
            this.path = path;
            this.route = route;
        }
    }

    private final List<Entry> routes = new ArrayList<>();

    /** A route for a method and a path below the host; "{}" stands for one path segment. */
    void on(String method, String path, Route route) {
        routes.add(new Entry(method, Pattern.compile(path.replace("{}", "([^/]+)") + "/?"), route));
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> values = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return values;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getRawPath();
            reply = new Reply(404, StoreApi.failure("Not found: " + path));
            for (Entry entry : routes) {
                Matcher m = entry.path.matcher(path);
                if (entry.method.equals(exchange.getRequestMethod()) && m.matches()) {
                    List<String> params = new ArrayList<>();
                    for (int i = 1; i <= m.groupCount(); i++) {
                        params.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
                    }
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    synchronized (this) { // one call at a time on the in-memory state
                        reply = entry.route.answer(new Request(entry.method, host, params,
                                parseQuery(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(), body));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, StoreApi.failure(String.valueOf(e)));
        }
        byte[] bytes = (reply.body instanceof byte[] ? (byte[]) reply.body
                : reply.body instanceof String ? ((String) reply.body).getBytes(StandardCharsets.UTF_8)
                : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", reply.body instanceof byte[] ? "image/png"
                : reply.body instanceof String ? "text/html; charset=utf-8" : "application/json");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static volatile StoreServer serving;
    private static StoreApi running;
    private static final AtomicInteger answering = new AtomicInteger();

    /** Whether a call is being answered now. */
    public static boolean busy() {
        return answering.get() > 0;
    }

    /** Starts the server once per process; the API, and with it the store's data, it serves. */
    public static synchronized StoreApi start() throws Exception {
        return running == null ? fresh() : running;
    }

    /** Serves the store's data afresh, as the data file holds it, starting the server if need be. */
    public static synchronized StoreApi fresh() throws Exception {
        StoreServer server = new StoreServer();
        running = new StoreApi(server, "stubs/standin/server/store.json");
        if (serving == null) {
            serve();
        }
        serving = server;
        return running;
    }

    /** Serves on this machine's loopback address, port 443, until the process ends. */
    private static void serve() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(KEYSTORE)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", exchange -> {
            answering.incrementAndGet();
            try {
                serving.handle(exchange);
            } finally {
                answering.decrementAndGet();
            }
        });
        https.setExecutor(Executors.newFixedThreadPool(4));
        https.start();
    }
}
