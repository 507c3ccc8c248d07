// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

/** Receives the SDK's log lines at or above the configured log level. */
public abstract class V2TIMLogListener {
    public void onLog(int logLevel, String logContent) {
    }
}
