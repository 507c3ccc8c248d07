/*
 * Read-only response holding a single token, with no setter.
 */
package com.zenrilix.doctorapp.network.bean.resp;

/*
    获取短信验证码
 */
public class RespVerifyCodeBean {

    private String token;

    public String getToken() {
        return token;
    }

}
