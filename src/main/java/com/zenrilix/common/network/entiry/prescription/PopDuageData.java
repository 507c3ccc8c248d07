package com.zenrilix.common.network.entiry.prescription;

import java.io.Serializable;

/**
 * Gson model of the usage-time-and-method choices (用法) for Western drugs.
 */
public class PopDuageData implements Serializable {

    public static class DataBean implements Serializable {
        /** 用法, e.g. 口服 */
        private String usageTimeMethod;

        public String getUsageTimeMethod() {
            return usageTimeMethod;
        }

        public void setUsageTimeMethod(String usageTimeMethod) {
            this.usageTimeMethod = usageTimeMethod;
        }
    }
}
