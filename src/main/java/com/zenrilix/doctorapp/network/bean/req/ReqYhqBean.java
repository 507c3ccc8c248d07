/*
 * Request body that pairs a patient id with a coupon id, both set in the constructor.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqYhqBean {
    private String patientId; //用户编号
    private String couponId;

    public ReqYhqBean(String patientId, String couponId) {
        this.patientId = patientId;
        this.couponId = couponId;
    }
}
