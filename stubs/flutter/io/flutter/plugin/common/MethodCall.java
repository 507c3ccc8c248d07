// Stand-in for the Flutter embedding and plugin API (native / vendor service, not runnable here): only the members this app calls.
package io.flutter.plugin.common;

import java.util.Map;

/** A call from Dart: a method name and its arguments (a map when named arguments are sent). */
public final class MethodCall {

    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when the arguments are not a map or lack the key. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        return null;
    }
}
