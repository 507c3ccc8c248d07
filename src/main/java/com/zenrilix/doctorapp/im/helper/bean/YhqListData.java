/*
 * Coupon list model: a total amount plus a list of coupon entries. Each entry carries amounts, a
 * type, a deduction mode and price, and validity fields. It implements java.io.Serializable so the
 * whole object graph can be serialized. The fields carry no @SerializedName, so a Gson mapping
 * relies on JSON keys matching the field names.
 */
package com.zenrilix.doctorapp.im.helper.bean;

import java.io.Serializable;
import java.util.List;

public class YhqListData implements Serializable {

    private int amount;
    /**
     * Null until set. The getter returns the stored list itself, so caller changes show up here.
     * Java serialization also requires the concrete list class to be serializable.
     */
    private List<CouponListRespBean> couponListResp;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<CouponListRespBean> getCouponListResp() {
        return couponListResp;
    }

    public void setCouponListResp(List<CouponListRespBean> couponListResp) {
        this.couponListResp = couponListResp;
    }

    /**
     * Serializable, so Java serialization of a YhqListData with a non-null, non-empty
     * couponListResp succeeds.
     */
    public static class CouponListRespBean implements Serializable {

        /**
         * Every numeric field is a primitive int, so missing values read as 0 and can't be told
         * apart from a real zero.
         */
        private int couponAmount;
        private String couponId;
        private int couponRemainingAmount;
        private String couponTitle;
        /**
         * couponType, deductMode and validType are raw int codes stored as received. This class
         * attaches no meaning or range check to them.
         */
        private int couponType;
        private int deductMode;
        /**
         * Whole-number int, so any fractional deduction would need a different type.
         */
        private int deductPrice;
        private int provideAmount;//总发放优惠券数量
        /**
         * validPeriod and validTimeScope are kept as unparsed strings. Any date logic belongs to
         * the caller.
         */
        private String validPeriod;
        private String validTimeScope;
        private int validType;

        public int getCouponRemainingAmount() {
            return couponRemainingAmount;
        }

        public void setCouponRemainingAmount(int couponRemainingAmount) {
            this.couponRemainingAmount = couponRemainingAmount;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getDeductPrice() {
            return deductPrice;
        }

        public void setDeductPrice(int deductPrice) {
            this.deductPrice = deductPrice;
        }

        public int getDeductMode() {
            return deductMode;
        }

        public void setDeductMode(int deductMode) {
            this.deductMode = deductMode;
        }

        public String getValidPeriod() {
            return validPeriod;
        }

        public void setValidPeriod(String validPeriod) {
            this.validPeriod = validPeriod;
        }

        public String getValidTimeScope() {
            return validTimeScope;
        }

        public void setValidTimeScope(String validTimeScope) {
            this.validTimeScope = validTimeScope;
        }

        public int getValidType() {
            return validType;
        }

        public void setValidType(int validType) {
            this.validType = validType;
        }

        public int getProvideAmount() {
            return provideAmount;
        }

        public void setProvideAmount(int provideAmount) {
            this.provideAmount = provideAmount;
        }

        public int getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(int couponAmount) {
            this.couponAmount = couponAmount;
        }
    }
}
