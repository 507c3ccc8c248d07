package com.zenrilix.common.network.entiry.prescription;

import java.io.Serializable;

/**
 * Gson model of the usage-frequency choices (频次) for Western drugs.
 */
public class PopUsageData implements Serializable {

    public static class DataBean implements Serializable {
        /** 频次, e.g. 每日三次 */
        private String usageFrequency;

        public String getUsageFrequency() {
            return usageFrequency;
        }

        public void setUsageFrequency(String usageFrequency) {
            this.usageFrequency = usageFrequency;
        }
    }
}
