/*
 * Request body that pairs a patient id with a token, both fixed at construction.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqPatientBean {
    private String patientId;
    private String token;

    public ReqPatientBean(String patientId, String token) {
        this.patientId = patientId;
        this.token = token;
    }
}
