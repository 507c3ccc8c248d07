// Stand-in for the Flutter embedding and plugin API (native / vendor service, not runnable here): only the members this app calls.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/** Runs Dart code in the real engine; here there is no Dart VM, so an entrypoint is only remembered. */
public class DartExecutor {

    private final BinaryMessenger binaryMessenger = new BinaryMessenger() {};
    private DartEntrypoint entrypoint;

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        this.entrypoint = dartEntrypoint;
    }

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }

    /** A Dart function in a bundle; the default one is "main". */
    public static class DartEntrypoint {

        private final String functionName;

        private DartEntrypoint(String functionName) {
            this.functionName = functionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
