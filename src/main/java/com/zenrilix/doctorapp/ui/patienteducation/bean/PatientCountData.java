package com.zenrilix.doctorapp.ui.patienteducation.bean;

/** How many patients the chosen groups hold (URLConfig.patientCount). */
public class PatientCountData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int patientCount;

        public int getPatientCount() {
            return patientCount;
        }
    }
}
