/*
 * Describes one past prescription record: order-level data such as creation time, diagnosis, type
 * codes and an often-use flag, plus a list of DrugsBean entries, each carrying identifiers, usage
 * text, price figures, stock and patient fields. Both classes are Serializable beans that only
 * store and return values; no field is computed from another, validated or copied. The int fields
 * default to 0 and the booleans to false when never set, so a zero cannot be told apart from an
 * absent value. With no declared serialVersionUID, changing the fields of either class changes the
 * computed one, and instances serialized earlier can no longer be read.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryDrugsRecordsData implements Serializable {

    private String createTime;
    private String clinicalDiagnosis;
    /**
     * Stored separately from drugs, so it is not guaranteed to equal drugs.size(); code that
     * changes the list must update this count itself if the two need to match.
     */
    private int drugCategoryCount;
    /**
     * drugType and orderType are raw int codes; no constants or checks here limit which values are
     * accepted.
     */
    private int drugType;
    private String orderNo;
    private int orderType;
    /**
     * This order-level flag and each drug's addedOftenUseMedicine are independent; setting one
     * does not update the other.
     */
    private boolean addOftenUse;
    private List<DrugsBean> drugs;

    public boolean isAddOftenUse() {
        return addOftenUse;
    }

    public void setAddOftenUse(boolean addOftenUse) {
        this.addOftenUse = addOftenUse;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getClinicalDiagnosis() {
        return clinicalDiagnosis;
    }

    public void setClinicalDiagnosis(String clinicalDiagnosis) {
        this.clinicalDiagnosis = clinicalDiagnosis;
    }

    public int getDrugCategoryCount() {
        return drugCategoryCount;
    }

    public void setDrugCategoryCount(int drugCategoryCount) {
        this.drugCategoryCount = drugCategoryCount;
    }

    public int getDrugType() {
        return drugType;
    }

    public void setDrugType(int drugType) {
        this.drugType = drugType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns the live list, or null if it was never set; edits through the returned reference
     * change this record.
     */
    public List<DrugsBean> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<DrugsBean> drugs) {
        this.drugs = drugs;
    }

    /**
     * One drug in the record. Prices are doubles, while commission, earnings and
     * adjustIntervalPrice are Strings, so numeric work on those three needs parsing by the caller.
     */
    public static class DrugsBean implements Serializable {

        /**
         * Prices use binary floating point, so sums are inexact: adding 0.1 and 0.2 gives
         * 0.30000000000000004, not 0.3.
         */
        private double recomPrice;
        private String spuCode;
        /**
         * amount, number and amountPerSku are separate ints; nothing here multiplies or compares
         * them, and each holds whatever its setter was given.
         */
        private int amount;
        private String specCode;
        private String spuName;
        private int number;
        private String description;
        /**
         * patientId and inquiryPatientName are plain strings kept with the drug, and they are
         * written along with it whenever the bean is serialized.
         */
        private String patientId;
        private String platformCode;
        private int amountPerSku;
        private String sku;
        /**
         * lowPrice and highPrice are set independently; no check enforces lowPrice <= highPrice.
         */
        private double lowPrice;
        private int loginUserRela;
        private double highPrice;
        private String usageDosage;
        private String inquiryPatientName;
        private String adjustIntervalPrice;
        private boolean addedCloudPharmacy;
        private String imgUrl;
        private boolean addedOftenUseMedicine;
        private String commission;
        private String earnings;
        private String usageFrequency;
        private String usageTimeAndMethod;
        /**
         * clinicPrice and recomPrice are separate stored values; neither is derived from lowPrice
         * or highPrice here.
         */
        private double clinicPrice;
        /**
         * stock and stockEnough are separate fields; stockEnough is not recomputed when stock or
         * amount changes.
         */
        private int stock;
        private boolean stockEnough;

        public String getInquiryPatientName() {
            return inquiryPatientName;
        }

        public void setInquiryPatientName(String inquiryPatientName) {
            this.inquiryPatientName = inquiryPatientName;
        }

        /**
         * loginUserRela is a raw int stored as given; this class attaches no meaning to its
         * values.
         */
        public int getLoginUserRela() {
            return loginUserRela;
        }

        public void setLoginUserRela(int loginUserRela) {
            this.loginUserRela = loginUserRela;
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

        public boolean isAddedCloudPharmacy() {
            return addedCloudPharmacy;
        }

        public void setAddedCloudPharmacy(boolean addedCloudPharmacy) {
            this.addedCloudPharmacy = addedCloudPharmacy;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isAddedOftenUseMedicine() {
            return addedOftenUseMedicine;
        }

        public void setAddedOftenUseMedicine(boolean addedOftenUseMedicine) {
            this.addedOftenUseMedicine = addedOftenUseMedicine;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public int getStock() {
            return stock;
        }

        /**
         * Accepts any int, including negatives, and leaves stockEnough untouched.
         */
        public void setStock(int stock) {
            this.stock = stock;
        }

        public double getRecomPrice() {
            return recomPrice;
        }

        public void setRecomPrice(double recomPrice) {
            this.recomPrice = recomPrice;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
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

        public double getClinicPrice() {
            return clinicPrice;
        }

        public void setClinicPrice(double clinicPrice) {
            this.clinicPrice = clinicPrice;
        }
    }
}
