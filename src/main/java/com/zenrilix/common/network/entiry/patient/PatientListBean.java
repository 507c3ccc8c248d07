/*
 * Models one lettered group of a patient list as Gson reads it: the group's letter and its
 * PatientsDTO entries, each holding one patient's fields. Both classes only store and return
 * values, doing no sorting, grouping or checks.
 */
package com.zenrilix.common.network.entiry.patient;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * - 患者列表
 */
public class PatientListBean {

    @SerializedName("letter")
    private String letter;

    /**
     * Null when the key is absent; getPatients returns this same list, so changes made through it
     * alter the bean.
     */
    @SerializedName("patients")
    private List<PatientsDTO> patients;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<PatientsDTO> getPatients() {
        return patients;
    }

    public void setPatients(List<PatientsDTO> patients) {
        this.patients = patients;
    }

    /**
     * Static, so instances exist apart from any PatientListBean and Gson can create them directly.
     */
    public static class PatientsDTO {
        /**
         * Boolean wrapper: an absent key leaves it null, and using it in a condition then throws
         * NullPointerException.
         */
        @SerializedName("authentication")
        private Boolean authentication;

        /**
         * Kept as the raw string; nothing here parses it.
         */
        @SerializedName("bindingTime")
        private String bindingTime;

        @SerializedName("headPortrait")
        private String headPortrait;

        /**
         * Boxed Integer, so compare ids with equals: == on two boxes holding 200 is usually false,
         * since only -128 to 127 are cached.
         */
        @SerializedName("patientId")
        private Integer patientId;

        @SerializedName("patientMobile")
        private String patientMobile;

        @SerializedName("patientName")
        private String patientName;

        @SerializedName("patientNote")
        private String patientNote;

        /**
         * Also an Integer, so it is null when absent; check it before doing arithmetic with it.
         */
        @SerializedName("registrationFee")
        private Integer registrationFee;

        public Boolean getAuthentication() {
            return authentication;
        }

        public void setAuthentication(Boolean authentication) {
            this.authentication = authentication;
        }

        public String getBindingTime() {
            return bindingTime;
        }

        public void setBindingTime(String bindingTime) {
            this.bindingTime = bindingTime;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public Integer getPatientId() {
            return patientId;
        }

        public void setPatientId(Integer patientId) {
            this.patientId = patientId;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public void setPatientMobile(String patientMobile) {
            this.patientMobile = patientMobile;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientNote() {
            return patientNote;
        }

        public void setPatientNote(String patientNote) {
            this.patientNote = patientNote;
        }

        public Integer getRegistrationFee() {
            return registrationFee;
        }

        public void setRegistrationFee(Integer registrationFee) {
            this.registrationFee = registrationFee;
        }
    }
}
