package com.zenrilix.doctorapp.util;

import android.os.Build;

/**
 * Device facts sent with the legacy requests.
 */
public class SystemUtil {

    /** Android version, e.g. "14". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Device model, e.g. "Pixel 8". */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
