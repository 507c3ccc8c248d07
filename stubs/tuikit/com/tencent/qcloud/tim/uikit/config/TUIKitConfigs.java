// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.liteav.model.PatientBean;
import com.tencent.liteav.model.PatientEnquiryBean;

/** Process-wide settings of the chat screens: the patient and consultation of the open chat. */
public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    private RespNurseBean nurseInfo;
    private PatientEnquiryBean patientInfo;
    private PatientBean patientBean;

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    /** The doctor's assistant shown as sender of assistant group messages; null when none is known. */
    public RespNurseBean getNurseInfo() {
        return nurseInfo;
    }

    /** The consultation of the open chat. */
    public PatientEnquiryBean getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientEnquiryBean patientInfo) {
        this.patientInfo = patientInfo;
    }

    /** The patient of the open chat. */
    public PatientBean getPatientBean() {
        return patientBean;
    }

    public void setPatientBean(PatientBean patientBean) {
        this.patientBean = patientBean;
    }
}
