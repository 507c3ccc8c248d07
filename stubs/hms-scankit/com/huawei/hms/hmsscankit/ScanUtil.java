// Stand-in for Huawei HMS ScanKit (native / vendor service, not runnable here): only the members this app calls.
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    /** Nonzero: the scanner was not started. */
    private static final int SCANNER_NOT_AVAILABLE = 1;

    private ScanUtil() {}

    /**
     * Would open the camera scanner, which answers onActivityResult with an HmsScan under
     * "SCAN_RESULT". There is no camera or scan engine here, so nothing starts and no result will come.
     */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return SCANNER_NOT_AVAILABLE;
    }
}
