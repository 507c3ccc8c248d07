// Stand-in for the clinic's backend servers: one request as the server received it.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class Call {
    /** The header the app's clients carry the login token in (sylavo OkHttpClientManager "accessToken",
     *  BackendTask "accesstoken"; header names are case-insensitive). */
    public static final String TOKEN_HEADER = "accessToken";

    private final BackendServer server;
    public final String method;
    public final String host;
    /** Without leading "/", slashes collapsed. */
    public final String path;
    public final String rawQuery;
    public final Headers headers;
    public final String text;
    /** The body as received (multipart uploads carry files). */
    public final byte[] raw;
    /** The body as a JSON object; form bodies (key=value&) and query parameters are folded in as
     *  strings. Never null. */
    public final JsonObject body;

    Call(BackendServer server, String method, String host, String path, String rawQuery, Headers headers, byte[] raw) {
        this.server = server;
        this.method = method;
        this.host = host;
        this.path = path;
        this.rawQuery = rawQuery;
        this.headers = headers;
        this.raw = raw;
        this.text = new String(raw, StandardCharsets.UTF_8);
        JsonObject b = new JsonObject();
        String t = text.trim();
        if (t.startsWith("{")) {
            b = JsonParser.parseString(t).getAsJsonObject();
        } else if (!t.isEmpty() && !t.startsWith("[") && !isMultipart(headers)) {
            addPairs(b, t);
        }
        if (rawQuery != null) addPairs(b, rawQuery);
        this.body = b;
    }

    /** Multipart bodies (uploads) are no form pairs: their parts are read from {@link #raw}. */
    private static boolean isMultipart(Headers headers) {
        String type = headers.getFirst("Content-Type");
        return type != null && type.toLowerCase().startsWith("multipart/");
    }

    private static void addPairs(JsonObject into, String pairs) {
        for (String pair : pairs.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            k = URLDecoder.decode(k, StandardCharsets.UTF_8).trim();
            if (!into.has(k)) into.add(k, new JsonPrimitive(URLDecoder.decode(v, StandardCharsets.UTF_8)));
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String token() {
        String t = header(TOKEN_HEADER);
        return t == null ? "" : t.trim();
    }

    /** A body/query value as text; "" when absent or JSON null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public long num(String key, long dflt) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty() || e.getAsString().equals("null")) return dflt;
        return e.getAsLong();
    }

    public boolean bool(String key, boolean dflt) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return dflt;
        return "true".equalsIgnoreCase(e.getAsString());
    }

    /** The logged-in doctor this call's token names; refuses with the app's session code (999) otherwise. */
    public Store.Doctor doctor() {
        return server.store().doctorForToken(token());
    }

    /** The logged-in doctor, or null when the call carries no valid token. */
    public Store.Doctor doctorOrNull() {
        try {
            return doctor();
        } catch (BackendServer.Refusal r) {
            return null;
        }
    }

    @Override
    public String toString() {
        return method + " " + host + "/" + path + (text.isEmpty() ? "" : " " + text);
    }
}
