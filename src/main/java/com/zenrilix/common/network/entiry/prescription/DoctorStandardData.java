/*
 * Carries a list of standard diagnoses in DataBean.records, each entry a display name paired with
 * its main code; the outer class has no fields. A reader walks records and takes name and mainCode
 * from each entry, both plain strings with no checks.
 */
package com.zenrilix.common.network.entiry.prescription;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of a page of standard (规范) diagnoses found by keyword.
 */
public class DoctorStandardData implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * Null until set, which is not the same as an empty list, so check it before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /** 一条规范诊断 */
        public static class RecordsBean implements Serializable {
            private String name;
            private String mainCode;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMainCode() {
                return mainCode;
            }

            public void setMainCode(String mainCode) {
                this.mainCode = mainCode;
            }
        }
    }
}
