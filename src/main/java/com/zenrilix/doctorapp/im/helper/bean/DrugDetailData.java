/*
 * Gson-mapped model of a drug-detail response. A top-level code and message wrap a data object,
 * which holds an overall stock flag and a list of per-drug entries. Each entry carries prices,
 * promotion counts, stock, usage instructions and display fields. Gson fills the fields by
 * reflection through their JSON keys, and the accessors read or replace them without validation or
 * copying. Boxed fields stay null when their key is absent, so callers must null-check before
 * unboxing; primitive fields fall back to 0 or false instead.
 */
package com.zenrilix.doctorapp.im.helper.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrugDetailData {

    /**
     * Boxed Integer, so a response without "code" leaves it null, and unboxing it (for example
     * `getCode() == 200`) then throws NullPointerException.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Payload under the "data" key. Its drugInfoList is null, not empty, when the key is missing.
     */
    public static class DataDTO {
        @SerializedName("drugInfoList")
        private List<DrugInfoListDTO> drugInfoList;

        /**
         * Response-wide stock flag. It is a separate field from the per-entry stockEnough, even
         * though both use the JSON key "stockEnough" at different nesting levels.
         */
        @SerializedName("stockEnough")
            private Boolean stockEnough;

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * bean's contents.
         */
        public List<DrugInfoListDTO> getDrugInfoList() {
            return drugInfoList;
        }

        public void setDrugInfoList(List<DrugInfoListDTO> drugInfoList) {
            this.drugInfoList = drugInfoList;
        }

        public Boolean getStockEnough() {
            return stockEnough;
        }

        public void setStockEnough(Boolean stockEnough) {
            this.stockEnough = stockEnough;
        }

        /**
         * One element of drugInfoList, describing a single drug entry.
         */
        public static class DrugInfoListDTO {

            /**
             * The four prices are boxed Doubles, each null when its key is missing. Check them
             * before doing arithmetic or formatting.
             */
            @SerializedName("lowPrice")
            private Double lowPrice;

            @SerializedName("highPrice")
            private Double highPrice;

            @SerializedName("recomPrice")
            private Double recomPrice;

            @SerializedName("clinicPrice")
            private Double clinicPrice;

            private int fullCnt;
            private int reductionCnt;
            private double reductionPrice;

            private String restrictionsCaption;

            /**
             * insuranceFlag and restrictionsFlag are primitive booleans, so a missing key reads as
             * false rather than null.
             */
            private boolean insuranceFlag;

            private boolean restrictionsFlag;

            @SerializedName("platformCode")
            private String platformCode;
            @SerializedName("imgUrl")
            private String imgUrl;
            @SerializedName("specCode")
            private String specCode;
            @SerializedName("spuName")
            private String spuName;
            /**
             * amount and stock are boxed, so either may be null.
             */
            @SerializedName("amount")
            private Integer amount;
            @SerializedName("stock")
            private Integer stock;
            /**
             * Per-entry stock flag, independent of DataDTO's flag with the same key.
             */
            @SerializedName("stockEnough")
            private Boolean stockEnough;
            @SerializedName("sku")
            private String sku;
            @SerializedName("usageFrequency")
            private String usageFrequency;
            /**
             * Dosage is numeric, while frequency and time-and-method stay as free text.
             */
            @SerializedName("usageDosage")
            private Integer usageDosage;
            @SerializedName("usageTimeAndMethod")
            private String usageTimeAndMethod;
            @SerializedName("description")
            private String description;

            /**
             * Held as a String, not a number, so any price comparison first needs parsing by the
             * caller.
             */
            @SerializedName("adjustIntervalPrice")
            private String adjustIntervalPrice;

            /**
             * Null when absent, and returned as the live list by its getter.
             */
            @SerializedName("chronicNames")
            private List<String> chronicNames;

            /**
             * commission and earnings are Strings, so they are not usable in arithmetic without
             * parsing.
             */
            @SerializedName("commission")
            private String commission;

            @SerializedName("spuCode")
            private String spuCode;

            @SerializedName("amountPerSku")
            private Integer amountPerSku;

            @SerializedName("earnings")
            private String earnings;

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

            /**
             * The primitive booleans use is-prefixed accessors, while the boxed fields use
             * get-prefixed ones.
             */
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

            public String getPlatformCode() {
                return platformCode;
            }

            public void setPlatformCode(String platformCode) {
                this.platformCode = platformCode;
            }

            public String getSpecCode() {
                return specCode;
            }

            public void setSpecCode(String specCode) {
                this.specCode = specCode;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getSpuName() {
                return spuName;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public Integer getStock() {
                return stock;
            }

            public void setStock(Integer stock) {
                this.stock = stock;
            }

            /**
             * May return null, and using it directly in an if condition unboxes it and throws.
             */
            public Boolean getStockEnough() {
                return stockEnough;
            }

            public void setStockEnough(Boolean stockEnough) {
                this.stockEnough = stockEnough;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getUsageFrequency() {
                return usageFrequency;
            }

            public void setUsageFrequency(String usageFrequency) {
                this.usageFrequency = usageFrequency;
            }

            public Integer getUsageDosage() {
                return usageDosage;
            }

            public void setUsageDosage(Integer usageDosage) {
                this.usageDosage = usageDosage;
            }

            public String getUsageTimeAndMethod() {
                return usageTimeAndMethod;
            }

            public void setUsageTimeAndMethod(String usageTimeAndMethod) {
                this.usageTimeAndMethod = usageTimeAndMethod;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Double getRecomPrice() {
                return recomPrice;
            }

            public void setRecomPrice(Double recomPrice) {
                this.recomPrice = recomPrice;
            }

            public Double getClinicPrice() {
                return clinicPrice;
            }

            public void setClinicPrice(Double clinicPrice) {
                this.clinicPrice = clinicPrice;
            }

            public Double getLowPrice() {
                return lowPrice;
            }

            public void setLowPrice(Double lowPrice) {
                this.lowPrice = lowPrice;
            }

            public Double getHighPrice() {
                return highPrice;
            }

            public void setHighPrice(Double highPrice) {
                this.highPrice = highPrice;
            }

            public String getAdjustIntervalPrice() {
                return adjustIntervalPrice;
            }

            public void setAdjustIntervalPrice(String adjustIntervalPrice) {
                this.adjustIntervalPrice = adjustIntervalPrice;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getSpuCode() {
                return spuCode;
            }

            public void setSpuCode(String spuCode) {
                this.spuCode = spuCode;
            }

            public Integer getAmountPerSku() {
                return amountPerSku;
            }

            public void setAmountPerSku(Integer amountPerSku) {
                this.amountPerSku = amountPerSku;
            }

            public String getEarnings() {
                return earnings;
            }

            public void setEarnings(String earnings) {
                this.earnings = earnings;
            }
        }
    }
}
