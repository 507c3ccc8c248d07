/*
 * Holds the patients of one group as a read-only list of PatientsBean. Each entry gives an id, a
 * name and a head portrait. The list and the strings stay null unless the object was filled.
 */
package com.zenrilix.doctorapp.patient.data;

import java.util.List;

/** The patients of one group (URLConfig.patientListForGroup). */
public class PatientListForGroupData {
    private List<PatientsBean> data;

    public List<PatientsBean> getData() {
        return data;
    }

    public static class PatientsBean {
        /**
         * A primitive long, so a missing id reads as 0.
         */
        private long patientId;
        private String patientName;
        private String headPortrait;

        public long getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }
    }
}
