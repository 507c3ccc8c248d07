package com.zenrilix.doctorapp.common.base;

import com.zenrilix.doctorapp.ui.main.patientList.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * The doctor's patients as the legacy API answers them ({@code {code, message, data}}): data is a
 * list of letter groups, each with its patients.
 */
public class PatientListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One letter group of the list. */
    public static class DataBean {
        private String letter;
        private List<PatientsBean> patients;

        public List<PatientsBean> getPatients() {
            return patients;
        }

        /**
         * One patient; indexed (A–Z bar, group titles) by the patient's name. {@code check} is the
         * selection state of the list screens, not server data.
         */
        public static class PatientsBean extends BaseIndexPinyinBean {
            private long patientId;
            private String patientName;
            private String headPortrait;
            private String patientNote;
            private boolean authentication;
            private String patientMobile;
            private long registrationFee;
            private boolean chronicDiseasesFlag;
            private boolean insuranceFixPointFlag;
            private boolean insuranceFlag;
            private boolean couponAutoSendEnabled;
            private boolean removedFlag;
            private boolean check;

            @Override
            public String getTarget() {
                return patientName;
            }

            public long getPatientId() {
                return patientId;
            }

            public void setPatientId(long patientId) {
                this.patientId = patientId;
            }

            public String getPatientName() {
                return patientName;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getPatientNote() {
                return patientNote;
            }

            public void setPatientNote(String patientNote) {
                this.patientNote = patientNote;
            }

            public boolean isAuthentication() {
                return authentication;
            }

            public void setAuthentication(boolean authentication) {
                this.authentication = authentication;
            }

            public String getPatientMobile() {
                return patientMobile;
            }

            public void setPatientMobile(String patientMobile) {
                this.patientMobile = patientMobile;
            }

            public long getRegistrationFee() {
                return registrationFee;
            }

            public void setRegistrationFee(long registrationFee) {
                this.registrationFee = registrationFee;
            }

            public boolean isChronicDiseasesFlag() {
                return chronicDiseasesFlag;
            }

            public void setChronicDiseasesFlag(boolean chronicDiseasesFlag) {
                this.chronicDiseasesFlag = chronicDiseasesFlag;
            }

            public boolean isInsuranceFixPointFlag() {
                return insuranceFixPointFlag;
            }

            public void setInsuranceFixPointFlag(boolean insuranceFixPointFlag) {
                this.insuranceFixPointFlag = insuranceFixPointFlag;
            }

            public boolean isInsuranceFlag() {
                return insuranceFlag;
            }

            public void setInsuranceFlag(boolean insuranceFlag) {
                this.insuranceFlag = insuranceFlag;
            }

            public boolean isCouponAutoSendEnabled() {
                return couponAutoSendEnabled;
            }

            public void setCouponAutoSendEnabled(boolean couponAutoSendEnabled) {
                this.couponAutoSendEnabled = couponAutoSendEnabled;
            }

            public boolean isRemovedFlag() {
                return removedFlag;
            }

            public void setRemovedFlag(boolean removedFlag) {
                this.removedFlag = removedFlag;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
