/*
 * Holds one prescription carried in a card message: header strings, a kind flag and a list of
 * DrugBean items, all starting null. The kind decides whether chineseUsage is meant to carry
 * anything. createTime and dosageType here, and imgUrl and cnt in DrugBean, have getters but no
 * setters, so they keep what the object was built with. Nothing here checks or converts values, so
 * each string arrives exactly as given.
 */
package com.zenrilix.doctorapp.im.helper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 卡片消息中的处方：type "1" 西药、"2" 中药（带 chineseUsage），以及药品列表。
 */
public class PrescriptionBean implements Serializable {
    /**
     * The kind is a string, so it is compared as text; a value other than "1" or "2" matches
     * neither kind.
     */
    private String type;
    private String orderNo;
    private String createTime;
    private String expirationTime;
    private String dosageType;
    /**
     * For a type "1" prescription this may be left null, so a reader has to handle null here.
     */
    private String chineseUsage;
    /**
     * Stays null until set or filled; an empty list and null are different states, and a reader
     * that iterates must check for null first.
     */
    private List<DrugBean> drugs;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getDosageType() {
        return dosageType;
    }

    public String getChineseUsage() {
        return chineseUsage;
    }

    public void setChineseUsage(String chineseUsage) {
        this.chineseUsage = chineseUsage;
    }

    public List<DrugBean> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<DrugBean> drugs) {
        this.drugs = drugs;
    }

    /** 处方中的药品：amount 为数量文字，没有时用 cnt。 */
    public static class DrugBean implements Serializable {
        /**
         * Two separate drug codes are kept side by side; nothing here ties one to the other.
         */
        private String specCode;
        private String platformCode;
        private String name;
        /**
         * There are two image fields: img can be set here, while imgUrl has only a getter.
         */
        private String img;
        private String imgUrl;
        private String amount;
        /**
         * cnt is a boxed Integer and can itself be null, so unboxing it unchecked when amount is
         * missing throws a NullPointerException.
         */
        private Integer cnt;
        private String usage;

        public String getSpecCode() {
            return specCode;
        }

        public void setSpecCode(String specCode) {
            this.specCode = specCode;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public Integer getCnt() {
            return cnt;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }
    }
}
