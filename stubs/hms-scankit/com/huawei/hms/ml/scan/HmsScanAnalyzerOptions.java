// Stand-in for Huawei HMS ScanKit (native / vendor service, not runnable here): only the members this app calls.
package com.huawei.hms.ml.scan;

/** Which code types a scan looks for. */
public class HmsScanAnalyzerOptions {

    private final int[] scanTypes;

    private HmsScanAnalyzerOptions(int[] scanTypes) {
        this.scanTypes = scanTypes;
    }

    public static class Creator {

        private int[] scanTypes = new int[0];

        public Creator setHmsScanTypes(int... types) {
            this.scanTypes = types.clone();
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes);
        }
    }
}
