/*
 * Describes the result of adding drugs in three levels. The outer object holds a status code and
 * message beside DataBean. DataBean holds a stock flag for the whole request and the list of
 * drugs, and each DrugInfoListBean holds one drug's price, stock, usage and promotion values.
 * Every member is a plain field behind a getter and setter, so nothing is checked, derived or kept
 * in step.
 */
package com.zenrilix.common.network.entiry.prescription;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope of code, data and message, with no SerializedName annotations, so JSON keys
 * must equal the field names exactly. The outer class, DataBean and DrugInfoListBean all implement
 * Serializable.
 */
public class AddDrugsData implements Serializable {

    /**
     * An absent code reads as 0, the int default, so a missing key cannot be told apart from a
     * sent 0.
     */
    private int code;
    /**
     * Null when the response has no data object; check it before calling getDrugInfoList on it.
     */
    private DataBean data;
    /**
     * Null when the key is absent, and independent of code, since nothing here relates the two.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created and serialized without an AddDrugsData around it.
     */
    public static class DataBean implements Serializable {

        /**
         * Set independently of each entry's own stockEnough; nothing here recomputes it from the
         * list, so the two can disagree.
         */
        private boolean stockEnough;
        private List<DrugInfoListBean> drugInfoList;

        public boolean isStockEnough() {
            return stockEnough;
        }

        public void setStockEnough(boolean stockEnough) {
            this.stockEnough = stockEnough;
        }

        /**
         * Returns the stored list itself, which may be null or empty; edits through it change this
         * bean.
         */
        public List<DrugInfoListBean> getDrugInfoList() {
            return drugInfoList;
        }

        public void setDrugInfoList(List<DrugInfoListBean> drugInfoList) {
            this.drugInfoList = drugInfoList;
        }

        /**
         * Primitive fields default to 0 or false when their keys are missing, while String and
         * List fields stay null.
         */
        public static class DrugInfoListBean implements Serializable {

            private String description;
            /**
             * usageFrequency and usageTimeAndMethod are free text, while usageDosage is an int, so
             * only whole doses fit.
             */
            private String usageFrequency;
            /**
             * amount and amountPerSku are stored as sent; no total is computed from them here.
             */
            private int amount;
            private String spuCode;
            private String imgUrl;
            private int usageDosage;
            private String specCode;
            /**
             * platformCode, specCode, spuCode and sku are separate identifier strings, with no
             * link checked among them.
             */
            private String platformCode;
            /**
             * Prices are double, so sums carry binary rounding: 0.1 + 0.2 gives
             * 0.30000000000000004, and totals shown as money need rounding.
             */
            private double clinicPrice;
            private String sku;
            /**
             * earnings and commission arrive as strings, unlike the double prices, so they must be
             * parsed before any arithmetic.
             */
            private String earnings;
            private String spuName;
            private String usageTimeAndMethod;
            private boolean stockEnough;
            private double recomPrice;
            /**
             * stock and stockEnough are separate values; nothing here checks stock against amount
             * to set the flag.
             */
            private int stock;
            private int amountPerSku;
            private String commission;
            /**
             * lowPrice and highPrice are not checked against each other, or against clinicPrice or
             * recomPrice.
             */
            private double lowPrice;
            private double highPrice;
            /**
             * A string even though it sits beside numeric prices; it is kept unparsed.
             */
            private String adjustIntervalPrice;
            /**
             * May be null when the key is absent, not just empty.
             */
            private List<String> chronicNames;
            private boolean insuranceFlag;
            /**
             * restrictionsCaption may still be null when this is true, since nothing links the
             * flag to the caption.
             */
            private boolean restrictionsFlag;
            private String restrictionsCaption;
            /**
             * reductionPrice, reductionCnt and fullCnt all read 0 when absent, so a zero cannot be
             * told apart from a missing value.
             */
            private double reductionPrice;
            private int reductionCnt;
            private int fullCnt;

            public int getFullCnt() {
                return fullCnt;
            }

            public void setFullCnt(int fullCnt) {
                this.fullCnt = fullCnt;
            }

            public int getReductionCnt() {
                return reductionCnt;
            }

            public void setReductionCnt(int reductionCnt) {
                this.reductionCnt = reductionCnt;
            }

            public double getReductionPrice() {
                return reductionPrice;
            }

            public void setReductionPrice(double reductionPrice) {
                this.reductionPrice = reductionPrice;
            }

            public String getRestrictionsCaption() {
                return restrictionsCaption;
            }

            public void setRestrictionsCaption(String restrictionsCaption) {
                this.restrictionsCaption = restrictionsCaption;
            }

            public boolean isInsuranceFlag() {
                return insuranceFlag;
            }

            public void setInsuranceFlag(boolean insuranceFlag) {
                this.insuranceFlag = insuranceFlag;
            }

            public boolean isRestrictionsFlag() {
                return restrictionsFlag;
            }

            public void setRestrictionsFlag(boolean restrictionsFlag) {
                this.restrictionsFlag = restrictionsFlag;
            }

            public List<String> getChronicNames() {
                return chronicNames;
            }

            public void setChronicNames(List<String> chronicNames) {
                this.chronicNames = chronicNames;
            }

            public String getEarnings() {
                return earnings;
            }

            public void setEarnings(String earnings) {
                this.earnings = earnings;
            }

            public int getAmountPerSku() {
                return amountPerSku;
            }

            public void setAmountPerSku(int amountPerSku) {
                this.amountPerSku = amountPerSku;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public double getLowPrice() {
                return lowPrice;
            }

            public void setLowPrice(double lowPrice) {
                this.lowPrice = lowPrice;
            }

            public double getHighPrice() {
                return highPrice;
            }

            public void setHighPrice(double highPrice) {
                this.highPrice = highPrice;
            }

            public String getAdjustIntervalPrice() {
                return adjustIntervalPrice;
            }

            public void setAdjustIntervalPrice(String adjustIntervalPrice) {
                this.adjustIntervalPrice = adjustIntervalPrice;
            }

            public String getSpuCode() {
                return spuCode;
            }

            public void setSpuCode(String spuCode) {
                this.spuCode = spuCode;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public double getRecomPrice() {
                return recomPrice;
            }

            public void setRecomPrice(double recomPrice) {
                this.recomPrice = recomPrice;
            }

            public double getClinicPrice() {
                return clinicPrice;
            }

            public void setClinicPrice(double clinicPrice) {
                this.clinicPrice = clinicPrice;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getPlatformCode() {
                return platformCode;
            }

            public void setPlatformCode(String platformCode) {
                this.platformCode = platformCode;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getSpecCode() {
                return specCode;
            }

            public void setSpecCode(String specCode) {
                this.specCode = specCode;
            }

            public String getSpuName() {
                return spuName;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            public boolean isStockEnough() {
                return stockEnough;
            }

            public void setStockEnough(boolean stockEnough) {
                this.stockEnough = stockEnough;
            }

            public int getUsageDosage() {
                return usageDosage;
            }

            public void setUsageDosage(int usageDosage) {
                this.usageDosage = usageDosage;
            }

            public String getUsageFrequency() {
                return usageFrequency;
            }

            public void setUsageFrequency(String usageFrequency) {
                this.usageFrequency = usageFrequency;
            }

            public String getUsageTimeAndMethod() {
                return usageTimeAndMethod;
            }

            public void setUsageTimeAndMethod(String usageTimeAndMethod) {
                this.usageTimeAndMethod = usageTimeAndMethod;
            }
        }
    }
}
