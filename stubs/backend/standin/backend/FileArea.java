// Stand-in for the clinic's backend servers: the file host — files the app downloads by address (a live's
// courseware, an image a web page saves), served as they are.
package standin.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import static standin.backend.BackendServer.Style.API;

public final class FileArea implements BackendServer.Area {

    /** The file host's address; a file's URL is this plus its path. */
    public static final String HOST = "http://files.clinic-test.example/";

    private static final Map<Store, Map<String, Object[]>> ALL = new WeakHashMap<>();

    /** Hosts bytes at HOST + path; returns that URL. */
    public static String put(Store s, String path, byte[] bytes, String contentType) {
        synchronized (ALL) {
            ALL.computeIfAbsent(s, k -> new LinkedHashMap<>()).put(path, new Object[] {bytes, contentType});
        }
        return HOST + path;
    }

    /** The bytes hosted at path, or null. */
    public static byte[] bytes(Store s, String path) {
        synchronized (ALL) {
            Object[] f = ALL.getOrDefault(s, Map.of()).get(path);
            return f == null ? null : (byte[]) f[0];
        }
    }

    /** One GET route per hosted file (the seed's). */
    @Override
    public void register(BackendServer server) {
        Map<String, Object[]> files;
        synchronized (ALL) {
            files = new LinkedHashMap<>(ALL.getOrDefault(server.store(), Map.of()));
        }
        for (Map.Entry<String, Object[]> f : files.entrySet()) {
            byte[] bytes = (byte[]) f.getValue()[0];
            String type = (String) f.getValue()[1];
            server.route("GET", f.getKey(), API, c -> Reply.file(bytes, type));
        }
    }
}
