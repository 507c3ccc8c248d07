/*
 * Holds one page of the doctor's patients as nested read-only fields. data wraps the page count
 * and the records, and each record gives only a patient name. With no setters, every reference
 * stays null unless the object was filled.
 */
package com.zenrilix.doctorapp.patient.data;

import java.util.List;

/** One page of the doctor's patients (URLConfig.pagePatientList). */
public class PagePatientListData {
    private PageDataBean data;

    public PageDataBean getData() {
        return data;
    }

    public static class PageDataBean {
        /**
         * totalPages is 0 when absent; records may be null, so check both before paging.
         */
        private int totalPages;
        private List<PatientsBean> records;

        public int getTotalPages() {
            return totalPages;
        }

        public List<PatientsBean> getRecords() {
            return records;
        }

        public static class PatientsBean {
            private String patientName;

            public String getPatientName() {
                return patientName;
            }
        }
    }
}
