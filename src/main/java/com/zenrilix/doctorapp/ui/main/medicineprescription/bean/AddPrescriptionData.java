/*
 * Holds the result of adding a prescription as a plain serializable object graph: a top-level
 * record with a prescription number, an inquiry number and a stock flag, plus an optional Chinese
 * order item and an optional Western order item, each with its own drug list. Every class only
 * stores and returns values through getters and setters, with no validation, copying or derived
 * state. All four classes implement Serializable, so the whole graph can go through Java
 * serialization as long as every list element is one of these beans. None declares a
 * serialVersionUID, so the runtime computes one from each class shape and any member change alters
 * it.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.bean;

import java.io.Serializable;
import java.util.List;

public class AddPrescriptionData implements Serializable {

    /**
     * prescriptionNo and inquiryNo are independent strings; nothing checks that they are non-null
     * or that inquiryNo matches the enquiryOrderNo inside either item.
     */
    private String prescriptionNo;
    /**
     * Both item fields may be set at once or both left null; nothing in this class requires
     * exactly one, so readers must null-check each before use.
     */
    private ChinesePrescriptionOrderItemBean chinesePrescriptionOrderItem;
    private String inquiryNo;
    /**
     * Primitive boolean, so an instance that was never given a value reports false, which reads
     * the same as a stock shortage; this flag is stored on its own and is not computed from the
     * per-drug stockEnough flags.
     */
    private boolean stockEnough;
    private WesternPrescriptionOrderItemBean westernPrescriptionOrderItem;

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    public ChinesePrescriptionOrderItemBean getChinesePrescriptionOrderItem() {
        return chinesePrescriptionOrderItem;
    }

    public void setChinesePrescriptionOrderItem(ChinesePrescriptionOrderItemBean chinesePrescriptionOrderItem) {
        this.chinesePrescriptionOrderItem = chinesePrescriptionOrderItem;
    }

    public String getInquiryNo() {
        return inquiryNo;
    }

    public void setInquiryNo(String inquiryNo) {
        this.inquiryNo = inquiryNo;
    }

    public boolean isStockEnough() {
        return stockEnough;
    }

    public void setStockEnough(boolean stockEnough) {
        this.stockEnough = stockEnough;
    }

    public WesternPrescriptionOrderItemBean getWesternPrescriptionOrderItem() {
        return westernPrescriptionOrderItem;
    }

    public void setWesternPrescriptionOrderItem(WesternPrescriptionOrderItemBean westernPrescriptionOrderItem) {
        this.westernPrescriptionOrderItem = westernPrescriptionOrderItem;
    }

    /**
     * Chinese order item: dosage and usage instructions sit at the item level and apply to the
     * whole chineseDrugs list, unlike the Western item, where each drug carries its own usage
     * fields.
     */
    public static class ChinesePrescriptionOrderItemBean implements Serializable {

        private String description;
        /**
         * endTime is kept as a String exactly as given; no format is checked and no parsing
         * happens here.
         */
        private String endTime;
        private String enquiryOrderNo;
        private String orderNo;
        /**
         * Primitive int, so it is 0 when unset; the setter accepts any value, including zero or
         * negatives, without checking.
         */
        private int totalDosage;
        private String usageDosage;
        private String usageFrequency;
        private String usageTimeAndMethod;
        private List<ChineseDrugsBean> chineseDrugs;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEnquiryOrderNo() {
            return enquiryOrderNo;
        }

        public void setEnquiryOrderNo(String enquiryOrderNo) {
            this.enquiryOrderNo = enquiryOrderNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getTotalDosage() {
            return totalDosage;
        }

        public void setTotalDosage(int totalDosage) {
            this.totalDosage = totalDosage;
        }

        public String getUsageDosage() {
            return usageDosage;
        }

        public void setUsageDosage(String usageDosage) {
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

        /**
         * Returns the list itself rather than a copy, so adding or removing entries through the
         * returned list changes this bean; it is null until setChineseDrugs is called.
         */
        public List<ChineseDrugsBean> getChineseDrugs() {
            return chineseDrugs;
        }

        /**
         * Keeps the passed list reference; passing null clears the drug list, and getChineseDrugs
         * then returns null.
         */
        public void setChineseDrugs(List<ChineseDrugsBean> chineseDrugs) {
            this.chineseDrugs = chineseDrugs;
        }

        /**
         * One drug line in a Chinese order: an amount and identifying codes plus its own stock
         * flag, which nothing here combines with the parent's flags.
         */
        public static class ChineseDrugsBean implements Serializable {

            private int amount;
            private String imgUrl;
            private String platformCode;
            private String sku;
            private String specCode;
            private String spuName;
            private boolean stockEnough;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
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
        }
    }

    /**
     * Western order item: keeps the diagnosis, fee, coupon and end time at item level, while
     * dosing instructions sit on each WesternDrugsBean, so two drugs in one order can have
     * different usage text.
     */
    public static class WesternPrescriptionOrderItemBean implements Serializable {

        /**
         * The fee is a String, so any arithmetic on it needs parsing by the caller and fails on
         * text that is not numeric.
         */
        private String diagnosisFee;
        /**
         * Primitive boolean, false when never set.
         */
        private boolean addOftenUse;
        private String couponId;
        private String clinicalDiagnosis;
        private String endTime;
        private String enquiryOrderNo;
        private String orderNo;
        private List<WesternDrugsBean> westernDrugs;

        public String getDiagnosisFee() {
            return diagnosisFee;
        }

        public void setDiagnosisFee(String diagnosisFee) {
            this.diagnosisFee = diagnosisFee;
        }

        public boolean isAddOftenUse() {
            return addOftenUse;
        }

        public void setAddOftenUse(boolean addOftenUse) {
            this.addOftenUse = addOftenUse;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getClinicalDiagnosis() {
            return clinicalDiagnosis;
        }

        public void setClinicalDiagnosis(String clinicalDiagnosis) {
            this.clinicalDiagnosis = clinicalDiagnosis;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEnquiryOrderNo() {
            return enquiryOrderNo;
        }

        public void setEnquiryOrderNo(String enquiryOrderNo) {
            this.enquiryOrderNo = enquiryOrderNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Same sharing as getChineseDrugs: the live list is returned, and it is null until a
         * setter assigns one.
         */
        public List<WesternDrugsBean> getWesternDrugs() {
            return westernDrugs;
        }

        /**
         * Stores the caller's list reference without copying, so later edits the caller makes to
         * that list show up here.
         */
        public void setWesternDrugs(List<WesternDrugsBean> westernDrugs) {
            this.westernDrugs = westernDrugs;
        }

        /**
         * One drug line in a Western order; unlike ChineseDrugsBean it also carries a description
         * and the three usage strings for each drug.
         */
        public static class WesternDrugsBean implements Serializable {

            private int amount;
            private String description;
            private String imgUrl;
            private String platformCode;
            private String sku;
            private String specCode;
            private String spuName;
            /**
             * Per-drug stock flag, independent of the top-level stockEnough on
             * AddPrescriptionData; a false here does not change the parent's value.
             */
            private boolean stockEnough;
            private String usageDosage;
            private String usageFrequency;
            private String usageTimeAndMethod;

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

            public String getUsageDosage() {
                return usageDosage;
            }

            public void setUsageDosage(String usageDosage) {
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
