// Stand-in for Tencent Bugly CrashReport (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private CrashReport() {}

    /** Crash reports go to the Bugly service, which is not here: nothing is set up. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
