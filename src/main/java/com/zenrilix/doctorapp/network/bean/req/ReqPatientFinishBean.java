/*
 * Request body holding only an order number, fixed at construction.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqPatientFinishBean {
    private String orderNo;

    public ReqPatientFinishBean(String orderNo) {
        this.orderNo = orderNo;
    }
}
