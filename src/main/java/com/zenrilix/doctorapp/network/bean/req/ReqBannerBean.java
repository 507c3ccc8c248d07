/*
 * Request body carrying only a token, which is set once at construction.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqBannerBean {
    private String token;

    public ReqBannerBean(String token) {
        this.token=token;
    }
}
