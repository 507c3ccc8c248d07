/*
 * Request body holding only a mobile number, fixed at construction.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqVerifyCodeBean {
    private String mobile;

    public ReqVerifyCodeBean(String mobile) {
        this.mobile = mobile;
    }
}
