// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.model;

/** A patient's consultation order as the enquiry service answers (read by Gson). */
public class PatientEnquiryBean {
    private String patientId;
    private String orderNo;
    /** 1 waiting for the doctor, 6 accepted and waiting for payment, 4 in progress; 2, 3 and 5 ended. */
    private int status;
    /** When an ongoing consultation ends by itself ("yyyy-MM-dd HH:mm:ss"). */
    private String closeTime;
    private String registrationFee;

    public String getPatientId() {
        return patientId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getRegistrationFee() {
        return registrationFee;
    }
}
