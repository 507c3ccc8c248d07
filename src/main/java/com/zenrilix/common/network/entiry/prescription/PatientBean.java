/*
 * Holds, in DataBean, the account and patient data for a prescription: identity, age in years and
 * months, gender, real-name status, insurance flags, and the list of patients registered under the
 * account. Each list entry, InquiryPatientInfo, repeats the personal fields for one patient and
 * adds a checked flag for selection. ChronicDiseasesItem pairs a disease name and code with a
 * check flag and a text colour. Every class is a plain holder: setters store, getters return, and
 * nothing is validated or derived.
 */
package com.zenrilix.common.network.entiry.prescription;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the patient a Western prescription is written for (data of the patient-info
 * call). Boolean flags that callers read under both names have an isX and a getX getter.
 */
public class PatientBean implements Serializable {

    /**
     * Primitive int and boolean fields default to 0 and false, so an absent age, gender or flag
     * looks the same as a real zero or false.
     */
    public static class DataBean implements Serializable {
        /** 当前选中的问诊人 id */
        private String enquiryId;
        /** 登录帐号 id */
        private String loginUserId;
        /** 真实姓名 */
        private String realName;
        /** 昵称 */
        private String nickName;
        /** 手机号 */
        private String mobile;
        /** 年龄(岁) */
        private int age;
        /** 月龄 */
        private int month;
        /** 性别 1 男 2 女 */
        private int gender;
        /** 是否已实名 */
        private boolean authentication;
        /** 实名方式 */
        private int authenticationType;
        /** 是否医保患者 */
        private boolean insuranceFlag;
        /** 是否医保定点 */
        private boolean insuranceFixPointFlag;
        /** 是否门特患者 */
        private boolean chronicDiseasesFlag;
        /** 帐号下的问诊人 */
        private List<InquiryPatientInfo> inquiryPatientItemList;

        /**
         * Kept as a string; nothing here matches it against the userId values in
         * inquiryPatientItemList.
         */
        public String getEnquiryId() {
            return enquiryId;
        }

        public void setEnquiryId(String enquiryId) {
            this.enquiryId = enquiryId;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public void setLoginUserId(String loginUserId) {
            this.loginUserId = loginUserId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Read together with getMonth; the class neither combines the two values nor checks their
         * ranges.
         */
        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        /**
         * Returns the stored code unchanged; 1 and 2 are the documented values, and 0 means the
         * field was never filled, since an int defaults to zero.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * Only the getX form exists for this flag; within DataBean, insuranceFlag is the only flag
         * that also has an isX getter.
         */
        public boolean getAuthentication() {
            return authentication;
        }

        public void setAuthentication(boolean authentication) {
            this.authentication = authentication;
        }

        public int getAuthenticationType() {
            return authenticationType;
        }

        public void setAuthenticationType(int authenticationType) {
            this.authenticationType = authenticationType;
        }

        /**
         * getInsuranceFlag and isInsuranceFlag read the same field; if the field is renamed, keep
         * both, because callers may use either name.
         */
        public boolean getInsuranceFlag() {
            return insuranceFlag;
        }

        public boolean isInsuranceFlag() {
            return insuranceFlag;
        }

        public void setInsuranceFlag(boolean insuranceFlag) {
            this.insuranceFlag = insuranceFlag;
        }

        /**
         * Stored apart from insuranceFlag; nothing here makes a fix-point value imply insured.
         */
        public boolean getInsuranceFixPointFlag() {
            return insuranceFixPointFlag;
        }

        public void setInsuranceFixPointFlag(boolean insuranceFixPointFlag) {
            this.insuranceFixPointFlag = insuranceFixPointFlag;
        }

        /**
         * Only a yes or no; DataBean holds no list of the matching diseases.
         */
        public boolean getChronicDiseasesFlag() {
            return chronicDiseasesFlag;
        }

        public void setChronicDiseasesFlag(boolean chronicDiseasesFlag) {
            this.chronicDiseasesFlag = chronicDiseasesFlag;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it show up in this bean; null
         * until set.
         */
        public List<InquiryPatientInfo> getInquiryPatientItemList() {
            return inquiryPatientItemList;
        }

        /**
         * Stores the given list without copying it; the checked flags in its entries are not kept
         * in step with enquiryId by this class.
         */
        public void setInquiryPatientItemList(List<InquiryPatientInfo> inquiryPatientItemList) {
            this.inquiryPatientItemList = inquiryPatientItemList;
        }

        /** 帐号下的一个问诊人 */
        public static class InquiryPatientInfo implements Serializable {
            /** 问诊人 id */
            private String userId;
            /** 登录帐号 id */
            private String loginUserId;
            /** 与登录人的关系 1 本人 */
            private int loginUserRela;
            /**
             * These name, contact and age fields belong to this entry alone; nothing copies them
             * to or from DataBean's fields of the same names.
             */
            private String realName;
            private String nickName;
            private String mobile;
            /** 证件号 */
            private String idCard;
            private int age;
            private int month;
            private int gender;
            /**
             * An int with no listed codes; unlike DataBean, this class has no authentication
             * boolean.
             */
            private int authenticationType;
            /** 是否选中 */
            private boolean checked;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getLoginUserId() {
                return loginUserId;
            }

            public void setLoginUserId(String loginUserId) {
                this.loginUserId = loginUserId;
            }

            /**
             * 1 marks the account holder; any other value is returned as stored.
             */
            public int getLoginUserRela() {
                return loginUserRela;
            }

            public void setLoginUserRela(int loginUserRela) {
                this.loginUserRela = loginUserRela;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Returned in full as stored; no masking happens here.
             */
            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getAuthenticationType() {
                return authenticationType;
            }

            public void setAuthenticationType(int authenticationType) {
                this.authenticationType = authenticationType;
            }

            /**
             * getChecked and isChecked both return checked, so either accessor name works.
             */
            public boolean getChecked() {
                return checked;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /** 患者可用的一个门特病种 */
        public static class ChronicDiseasesItem implements Serializable {
            /** 病种名称 */
            private String chronicName;
            /** 病种编码 */
            private String chronicCode;
            /** 是否选中 */
            private boolean check;
            /** 列表里显示的文字颜色 */
            private String textColor;

            /**
             * Same name and code pair as ChronicDisease.DataBean, but a separate class, so
             * converting between them means copying field by field.
             */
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

            /**
             * Only the isCheck form exists, and the field is check, not checked as in
             * InquiryPatientInfo; keep the two names apart in any mapping code.
             */
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * A raw string; nothing here parses it as a colour, so a bad value fails only where it
             * is parsed.
             */
            public String getTextColor() {
                return textColor;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }
        }
    }
}
