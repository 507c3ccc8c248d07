/*
 * Request body carrying an inquiry number and a free flag, both fixed at construction.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqreceiveBean {
    /*
    接受問診
     */

    private String inquiryNo;
    private boolean free;

    public ReqreceiveBean(String inquiryNo, boolean free) {
        this.inquiryNo = inquiryNo;
        this.free = free;
    }
}
