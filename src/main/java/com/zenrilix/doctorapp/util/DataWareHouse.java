/*
 * Static accessors that store session strings (token, user id, signature, mobile number, price)
 * through SPUtils under fixed keys; each getter reads the store on every call, with no in-memory
 * copy.
 */
package com.zenrilix.doctorapp.util;

import com.zenrilix.common.utils.SPUtils;
import com.zenrilix.doctorapp.constant.Constants;

/**
 * Extends Constants, so its constants can also be reached through this class.
 */
public class DataWareHouse extends Constants {

    public static void setToken(String token) {
        SPUtils.putString("token", token);
    }

    public static String getToken() {
        return SPUtils.optString("token");
    }

    public static void setUserId(String userId) {
        SPUtils.putString("userId", userId);
    }

    public static String getUserId() {
        return SPUtils.optString("userId");
    }

    /**
     * The key is "userSign", not "userSig"; getUserSig reads the same key, so the two must change
     * together.
     */
    public static void setUserSig(String userSig) {
        SPUtils.putString("userSign", userSig);
    }

    public static String getUserSig() {
        return SPUtils.optString("userSign");
    }

    public static void setMobileNum(String mobileNum) {
        SPUtils.putString("mobileNum", mobileNum);
    }

    public static String getMobileNum() {
        return SPUtils.optString("mobileNum");
    }

    public static void setPrice(String price) {
        SPUtils.putString("price", price);
    }

    public static String getPrice() {
        return SPUtils.optString("price");
    }

}
