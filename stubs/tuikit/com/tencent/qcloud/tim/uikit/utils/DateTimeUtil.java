// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.SystemClock;

/** Time helpers. */
public class DateTimeUtil {
    private static final long CLICK_WINDOW_MS = 1000;
    private static long lastAcceptedClick = -CLICK_WINDOW_MS;

    /**
     * Debounce for taps: true (go ahead) when at least one second has passed since the last tap this
     * returned true for, false for a repeated tap inside that second.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastAcceptedClick >= CLICK_WINDOW_MS) {
            lastAcceptedClick = now;
            return true;
        }
        return false;
    }
}
