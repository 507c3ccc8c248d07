// Stand-in for the clinic's backend servers (API host, legacy API host, event host), which can't be had:
// one in-memory HTTP server. The app reaches it through the JVM's standard proxy properties, so requests
// arrive in absolute form ("POST http://api.clinic-test.example/api/ctr/get HTTP/1.1"); routes match on the
// path, and on the host where a route names one.
package standin.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Answers one call. Throw {@link Refusal} to answer with an error in the app's shape. */
    public interface Handler {
        Reply handle(Call call);
    }

    /** A feature area: registers its routes on the server. The areas in use are listed in {@link Areas}. */
    public interface Area {
        void register(BackendServer server);
    }

    /** How a route answers success: the Retrofit services read {code:200,msg,data}; the legacy callers
     *  (BackendTask, URLConfig through sylavo) read {code:0,message,data}. A path both use answers LEGACY,
     *  which BaseObjectResult/BaseListResult also take as success. */
    public enum Style { API, LEGACY }

    private static final class Route {
        final String host;
        final String method;
        final Style style;
        final Handler handler;

        Route(String host, String method, Style style, Handler handler) {
            this.host = host;
            this.method = method;
            this.style = style;
            this.handler = handler;
        }
    }

    private final Store store;
    private final Map<String, List<Route>> routes = new HashMap<>();
    private final List<Call> received = new ArrayList<>();
    private final List<String> unhandled = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    /** Proxy properties as they were before useAsProxy(), restored by stop(); null = not set by us. */
    private String[] proxyBefore;
    private static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "http.nonProxyHosts"};

    public BackendServer() {
        store = new Store();
        Seed.fill(store);
        for (Area area : Areas.all()) {
            area.register(this);
        }
    }

    public Store store() {
        return store;
    }

    // ---- routes -------------------------------------------------------------------------------

    public void route(String method, String path, Style style, Handler handler) {
        route(null, method, path, style, handler);
    }

    /** host null = any host. */
    public void route(String host, String method, String path, Style style, Handler handler) {
        routes.computeIfAbsent(normalize(path), k -> new ArrayList<>()).add(new Route(host, method, style, handler));
    }

    // ---- life cycle ---------------------------------------------------------------------------

    /** Starts on a free local port; returns the port. */
    public int start() {
        return start(0);
    }

    public int start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (proxyBefore != null) {
            for (int i = 0; i < PROXY_KEYS.length; i++) {
                if (proxyBefore[i] == null) System.clearProperty(PROXY_KEYS[i]);
                else System.setProperty(PROXY_KEYS[i], proxyBefore[i]);
            }
            proxyBefore = null;
        }
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** Sends the JVM's plain-http traffic (OkHttp, HttpURLConnection) to this server. */
    public void useAsProxy() {
        if (proxyBefore == null) {
            proxyBefore = new String[PROXY_KEYS.length];
            for (int i = 0; i < PROXY_KEYS.length; i++) proxyBefore[i] = System.getProperty(PROXY_KEYS[i]);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    // ---- what tests read -----------------------------------------------------------------------

    /** Every call received on this path (leading "/" optional), oldest first. */
    public synchronized List<Call> requests(String path) {
        String p = normalize(path);
        List<Call> out = new ArrayList<>();
        for (Call c : received) {
            if (c.path.equals(p)) out.add(c);
        }
        return out;
    }

    /** The body of the last call on this path as a JSON object (empty object for an empty body), or null
     *  if none came. */
    public synchronized JsonObject lastBody(String path) {
        List<Call> calls = requests(path);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1).body;
    }

    /** "METHOD host/path" of every call no route answered (404/405). */
    public synchronized List<String> unhandled() {
        return new ArrayList<>(unhandled);
    }

    // ---- serving ------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = ex.getRequestHeaders().getFirst("Host");
                if (host != null && host.contains(":")) host = host.substring(0, host.indexOf(':'));
            }
            String path = normalize(uri.getRawPath());
            byte[] raw = readAll(ex.getRequestBody());
            Call call = new Call(this, ex.getRequestMethod(), host == null ? "" : host, path,
                    uri.getRawQuery(), ex.getRequestHeaders(), raw);
            synchronized (this) {
                received.add(call);
            }
            Route route = find(call);
            if (route == null) {
                synchronized (this) {
                    unhandled.add(call.method + " " + call.host + "/" + call.path);
                }
                boolean known = routes.containsKey(path);
                Reply r = Reply.fail(known ? 405 : 404, known ? "Method Not Allowed" : "Not Found");
                send(ex, known ? 405 : 404, r.toJson(Style.API));
                return;
            }
            Reply reply;
            try {
                synchronized (store) {
                    reply = route.handler.handle(call);
                }
            } catch (Refusal refusal) {
                reply = refusal.reply;
            }
            if (reply.file != null) {
                ex.getResponseHeaders().set("Content-Type", reply.fileType);
                ex.getResponseHeaders().set("Connection", "close");
                ex.sendResponseHeaders(200, reply.file.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.file);
                }
                return;
            }
            send(ex, 200, reply.toJson(route.style));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, Reply.fail(500, "服务器异常").toJson(Style.API));
        } finally {
            ex.close();
        }
    }

    private Route find(Call call) {
        List<Route> list = routes.get(call.path);
        if (list == null) return null;
        Route any = null;
        for (Route r : list) {
            if (!r.method.equalsIgnoreCase(call.method)) continue;
            if (r.host != null && r.host.equalsIgnoreCase(call.host)) return r;
            if (r.host == null && any == null) any = r;
        }
        return any;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // No keep-alive: a client's pooled connection would outlive this server (tests start one each)
        // and a later request would go to a server that no longer answers.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    /** "/a//b/" and "a/b" name the same route: URLConfig joins some paths with a double slash. */
    static String normalize(String path) {
        if (path == null) return "";
        String p = path.replaceAll("/{2,}", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /** Thrown by a handler (or {@link Call#doctor()}) to answer with an error. */
    public static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Reply reply;

        public Refusal(int code, String msg) {
            super(msg, null, false, false);
            reply = Reply.fail(code, msg);
        }
    }
}
