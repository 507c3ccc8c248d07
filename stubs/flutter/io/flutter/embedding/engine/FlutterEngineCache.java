// Stand-in for the Flutter embedding and plugin API (native / vendor service, not runnable here): only the members this app calls.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

/** Process-wide map of engines by id. */
public class FlutterEngineCache {

    private static FlutterEngineCache instance;

    private final Map<String, FlutterEngine> engines = new HashMap<>();

    private FlutterEngineCache() {}

    public static synchronized FlutterEngineCache getInstance() {
        if (instance == null) {
            instance = new FlutterEngineCache();
        }
        return instance;
    }

    public synchronized void put(String engineId, FlutterEngine engine) {
        if (engine == null) {
            engines.remove(engineId);
        } else {
            engines.put(engineId, engine);
        }
    }

    public synchronized FlutterEngine get(String engineId) {
        return engines.get(engineId);
    }

    public synchronized void remove(String engineId) {
        engines.remove(engineId);
    }
}
