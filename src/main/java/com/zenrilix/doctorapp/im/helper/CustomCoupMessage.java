/*
 * Coupon card data. Its private fields have no setters, so they keep their Java defaults (null or
 * 0) unless they are filled by reflection.
 */
package com.zenrilix.doctorapp.im.helper;

/**
 * 诊室优惠券通知单（类型 77）。deductMode 1 = 免费一次, 2 = 抵扣金额 amount。
 */
public class CustomCoupMessage {
    public String type;
    private String couponTitle;
    private String time;
    private int deductMode;
    private String amount;

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getTime() {
        return time;
    }

    public int getDeductMode() {
        return deductMode;
    }

    public String getAmount() {
        return amount;
    }
}
