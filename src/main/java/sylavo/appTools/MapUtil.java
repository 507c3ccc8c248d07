/*
 * Reads values from a String-keyed map, returning null, or a caller-supplied default, when the map
 * is null or holds no value for the key.
 */
package sylavo.appTools;

import java.util.Map;

public class MapUtil {

    public static Object getValueFromMap(final Map<String, Object> source,
                                         final String key) {
        // 安全检查
        if ((source != null)) {
            return source.get(key);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValueFromMap(final Map<String, Object> source,
                                        final String key, final T defaultValue) {
        Object value = getValueFromMap(source, key);
        if (value == null) {
            return defaultValue;
        }
        // The cast is unchecked, so a value of another type throws ClassCastException only where
        // the caller uses the result as T.
        return (T) value;
    }
}
