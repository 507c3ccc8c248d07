// Stand-in for the Flutter embedding and plugin API (native / vendor service, not runnable here): only the members this app calls.
package io.flutter.plugin.common;

/** The pipe between native code and Dart that method channels are built on. With no Dart side here it carries nothing. */
public interface BinaryMessenger {
}
