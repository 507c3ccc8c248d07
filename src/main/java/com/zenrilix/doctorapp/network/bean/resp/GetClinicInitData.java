/*
 * Serializable profile data built from private fields with getters and setters, including its own
 * nested portrait type. That nested HeadPortraitBean has the same three fields as the one in
 * DoctorSimpleData but is a separate class. An instance of one type therefore cannot be assigned
 * to the other without copying each field.
 */
package com.zenrilix.doctorapp.network.bean.resp;

import java.io.Serializable;

public class GetClinicInitData implements Serializable {

    private HeadPortraitBean headPortrait;
    private String name;
    private String idNo;
    /**
     * A plain int status that defaults to 0 when unset; the setter accepts any value.
     */
    private int authFaceStatus;
    private int certificateState;
    private String practiceNo;
    /**
     * A numeric title id kept alongside the professionalTitle string; the two are set separately
     * and nothing here keeps them in step.
     */
    private int jobTitleId;
    private String professionalTitle;

    public HeadPortraitBean getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(HeadPortraitBean headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public int getAuthFaceStatus() {
        return authFaceStatus;
    }

    public void setAuthFaceStatus(int authFaceStatus) {
        this.authFaceStatus = authFaceStatus;
    }

    public int getCertificateState() {
        return certificateState;
    }

    public void setCertificateState(int certificateState) {
        this.certificateState = certificateState;
    }

    public String getPracticeNo() {
        return practiceNo;
    }

    public void setPracticeNo(String practiceNo) {
        this.practiceNo = practiceNo;
    }

    public int getJobTitleId() {
        return jobTitleId;
    }

    public void setJobTitleId(int jobTitleId) {
        this.jobTitleId = jobTitleId;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public void setProfessionalTitle(String professionalTitle) {
        this.professionalTitle = professionalTitle;
    }

    /**
     * Static and Serializable so it can be built on its own and serialized along with the outer
     * object.
     */
    public static class HeadPortraitBean implements Serializable {

        private String originalImgUrl;

        public String getOriginalImgUrl() {
            return originalImgUrl;
        }

        public void setOriginalImgUrl(String originalImgUrl) {
            this.originalImgUrl = originalImgUrl;
        }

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
