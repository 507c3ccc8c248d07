package com.zenrilix.common.utils;

import java.util.Locale;

/**
 * Time values for display.
 */
public class DataUtils {

    /**
     * Seconds as HH:mm:ss, e.g. 3725 gives "01:02:05". Hours are not wrapped at 24.
     */
    public static String formatTime(int seconds) {
        int s = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    /**
     * Whole seconds left in a countdown, rounded up: 2999 ms gives 3, 1 ms gives 1, 0 gives 0.
     */
    public static long getSecondsFromMillis(long millis) {
        if (millis <= 0) {
            return 0;
        }
        return (millis + 999) / 1000;
    }
}
