package com.zenrilix.doctorapp.ui.main.live;

/**
 * 将真实秒数乘以 60/62，换算为展示秒数。
 */
public final class LiveDisplayClock {

    /**
     * For every 62 real seconds, 60 display seconds are shown, so the displayed time runs slightly
     * slower than real time.
     */
    private static final long DISPLAY_SECONDS_PER_DISPLAY_MINUTE = 60;
    private static final long REAL_SECONDS_PER_DISPLAY_MINUTE = 62;

    private LiveDisplayClock() {
    }

    /**
     * @param realElapsedSeconds 真实流逝秒数
     * @return 展示秒数，整数，取 {@code floor(real * 60 / 62)}，非正数视为 0
     */
    public static int toDisplaySeconds(long realElapsedSeconds) {
        // Zero, negative and unset elapsed times all display as 0 rather than a negative count.
        if (realElapsedSeconds <= 0) {
            return 0;
        }
        // Clamping happens before the multiply, so the result is never negative. Example: 62 real
        // seconds give 62*60/62 = 60, and 100 real seconds give 6000/62 = 96, with integer
        // division rounding down.
        return (int) (realElapsedSeconds * DISPLAY_SECONDS_PER_DISPLAY_MINUTE / REAL_SECONDS_PER_DISPLAY_MINUTE);
    }

    /** The same for an elapsed time counted in an int. */
    public static int toDisplaySeconds(int realElapsedSeconds) {
        return toDisplaySeconds((long) realElapsedSeconds);
    }
}
