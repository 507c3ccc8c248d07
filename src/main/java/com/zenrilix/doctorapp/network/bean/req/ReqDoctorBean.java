/*
 * Request body that pairs a doctor id with a token, both fixed at construction.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqDoctorBean {
    private String doctorId;
    private String token;

    public ReqDoctorBean(String doctorId, String token) {
        this.doctorId = doctorId;
        this.token = token;
    }
}
