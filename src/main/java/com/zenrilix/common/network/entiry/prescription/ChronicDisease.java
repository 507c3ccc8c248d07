/*
 * Holds one chronic disease entry, its name and code as strings, inside the nested DataBean; the
 * outer class has no fields of its own.
 */
package com.zenrilix.common.network.entiry.prescription;

import java.io.Serializable;

/**
 * Gson model of the chronic (门特) diseases the insurance covers.
 */
public class ChronicDisease implements Serializable {

    /**
     * Both fields stay null until a setter or the deserializer fills them.
     */
    public static class DataBean implements Serializable {
        /** 病种名称 */
        private String chronicName;
        /** 病种编码 */
        private String chronicCode;

        public String getChronicName() {
            return chronicName;
        }

        public void setChronicName(String chronicName) {
            this.chronicName = chronicName;
        }

        public String getChronicCode() {
            return chronicCode;
        }

        public void setChronicCode(String chronicCode) {
            this.chronicCode = chronicCode;
        }
    }
}
