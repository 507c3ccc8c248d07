/*
 * Wraps android.util.Log, each of the five methods calling the Log method of the same letter, and
 * skips the call when AppConstants.Debug.OPEN is false or when the tag or text is null.
 */
package sylavo.appTools;

import android.util.Log;

public class Logger {

    public static void d(String tag, String text) {
        if (AppConstants.Debug.OPEN) {
            if (tag != null && text != null) {
                Log.d(tag, text);
            }
        }
    }

    public static void e(String tag, String text) {
        if (AppConstants.Debug.OPEN) {
            if (tag != null && text != null) {
                // Only e and i trim surrounding whitespace from tag and text; d, v and w pass them
                // unchanged.
                tag = tag.trim();
                text = text.trim();
                Log.e(tag, text);
            }
        }
    }

    public static void i(String tag, String text) {
        if (AppConstants.Debug.OPEN) {
            if (tag != null && text != null) {
                tag = tag.trim();
                text = text.trim();
                Log.i(tag, text);
            }
        }
    }

    public static void v(String tag, String text) {
        if (AppConstants.Debug.OPEN) {
            if (tag != null && text != null) {
                Log.v(tag, text);
            }
        }
    }

    public static void w(String tag, String text) {
        if (AppConstants.Debug.OPEN) {
            if (tag != null && text != null) {
                Log.w(tag, text);
            }
        }
    }
}
