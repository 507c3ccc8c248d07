/*
 * Login request body made of a mobile number, a password, a verification code and a token.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqLoginBean {
    private String mobile;
    private String password;
    private String token;
    private String vcode;

    /**
     * The parameter order puts vcode before token, unlike the field order, so callers must pass
     * the arguments in this order.
     */
    public ReqLoginBean(String mobile, String password, String vcode, String token) {
        this.mobile = mobile;
        this.password = password;
        this.token = token;
        this.vcode = vcode;
    }
}
