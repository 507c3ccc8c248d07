/*
 * Serializable doctor profile made of private fields with matching getters and setters, plus a
 * nested serializable type for portrait image data. The nested HeadPortraitBean has to implement
 * Serializable too, since Java serialization of the outer object fails with
 * NotSerializableException on any field value that does not. Primitive fields such as sex,
 * patientTotal and certificateState read as 0 when never set, while object fields read as null.
 */
package com.zenrilix.doctorapp.network.bean.resp;

import java.io.Serializable;

public class DoctorSimpleData implements Serializable {

    /**
     * Held as a long here, while RespRegisterBean keeps its user id as a String, so moving a value
     * between the two needs parsing or formatting.
     */
    private long userId;
    /**
     * Null until it is set, so code reading image URLs through getHeadPortrait has to handle a
     * missing portrait.
     */
    private HeadPortraitBean headPortrait;
    private String qrCode;
    private String realName;
    private int sex;
    private String mobile;
    private int patientTotal;
    /**
     * Typed as Object, so any value can be stored, and readers must check or cast its type before
     * use.
     */
    private Object myCredit;
    /**
     * A numeric code kept next to the zoneName string; the two are set independently and nothing
     * here keeps them consistent.
     */
    private long zoneCode;
    private String zoneName;
    private String licensedHospital;
    private String adminOffice;
    private String professionalTitle;
    /**
     * A plain int with no range check in the setter, and 0 when unset, so a 0 cannot be told apart
     * from a missing value.
     */
    private int certificateState;
    private String certificateDesc;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getPatientTotal() {
        return patientTotal;
    }

    public void setPatientTotal(int patientTotal) {
        this.patientTotal = patientTotal;
    }

    public Object getMyCredit() {
        return myCredit;
    }

    public void setMyCredit(Object myCredit) {
        this.myCredit = myCredit;
    }

    public long getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(long zoneCode) {
        this.zoneCode = zoneCode;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getLicensedHospital() {
        return licensedHospital;
    }

    public void setLicensedHospital(String licensedHospital) {
        this.licensedHospital = licensedHospital;
    }

    public String getAdminOffice() {
        return adminOffice;
    }

    public void setAdminOffice(String adminOffice) {
        this.adminOffice = adminOffice;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public void setProfessionalTitle(String professionalTitle) {
        this.professionalTitle = professionalTitle;
    }

    public int getCertificateState() {
        return certificateState;
    }

    public void setCertificateState(int certificateState) {
        this.certificateState = certificateState;
    }

    public String getCertificateDesc() {
        return certificateDesc;
    }

    public void setCertificateDesc(String certificateDesc) {
        this.certificateDesc = certificateDesc;
    }

    public HeadPortraitBean getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(HeadPortraitBean headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Declared static so it can be created without an outer instance, and Serializable so it is
     * written together with the enclosing profile.
     */
    public static class HeadPortraitBean implements Serializable {

        private String originalImgUrl;

        public String getOriginalImgUrl() {
            return originalImgUrl;
        }

        public void setOriginalImgUrl(String originalImgUrl) {
            this.originalImgUrl = originalImgUrl;
        }

        /**
         * Fields in this nested type are declared between accessors; each one starts null until
         * its setter is called.
         */
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        private String thumbnailImgUrl;

        public String getThumbnailImgUrl() {
            return thumbnailImgUrl;
        }

        public void setThumbnailImgUrl(String thumbnailImgUrl) {
            this.thumbnailImgUrl = thumbnailImgUrl;
        }

    }
}
