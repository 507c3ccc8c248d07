/*
 * Read-only response holding an access token, a user id and a user signature; it has no setters,
 * so the values can only be filled in by the code that builds it.
 */
package com.zenrilix.doctorapp.network.bean.resp;

public class RespRegisterBean {

    private String access_token;
    private String userId;
    private String userSig;


    /**
     * Returns the same access_token value as getAccess_token under a second name.
     */
    public String getToken() {
        return access_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }
}
