/*
 * Request body that carries a patient id and a boolean decision, both fixed at construction.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqPatientAuthBean {
    private String userId;// 病人id
    private boolean authentication;  // 是否同意

    public ReqPatientAuthBean(String userId,boolean authentication) {
        this.userId = userId;
        this.authentication =authentication;
    }
}
