package com.zenrilix.doctorapp.common.util;

import android.util.Log;

/**
 * Log output of the older screens; a message without tag is logged under "LogUtil".
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
