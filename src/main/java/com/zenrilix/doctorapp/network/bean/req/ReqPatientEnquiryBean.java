/*
 * Request body that pairs an enquiry id with a token, both set in the constructor.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqPatientEnquiryBean {
    private String enquiryId;
    private String token;

    public ReqPatientEnquiryBean(String enquiryId, String token) {
        this.enquiryId = enquiryId;
        this.token = token;
    }
}
