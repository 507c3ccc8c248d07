// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.model;

/** A patient as the patient-detail service answers (read by Gson). */
public class PatientBean {
    private String id;
    private String realName;
    private String headPortrait;
    private String province;
    private String city;
    private String mobile;
    /** Fee of a picture-and-text consultation, in yuan. */
    private int graphicFee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getMobile() {
        return mobile;
    }

    public int getGraphicFee() {
        return graphicFee;
    }
}
