/*
 * Holds one stored prescription record: an edit flag, a drug type, identifying and diagnosis
 * strings, and a list of DrugListItemBean drug entries. Each accessor reads or writes a single
 * field with no checks, so there is no order of calls and no logic beyond storage. Unset fields
 * keep Java defaults: null, 0 or false. The Gson SerializedName annotation on chronicDiseCode
 * fixes that field's JSON key.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and DrugListItemBean implement Serializable, so a whole record, its list
 * included, can be written with Java serialization. There is no declared serialVersionUID, so
 * changing the fields changes the computed one.
 */
public class UsedRecordsData implements Serializable {
    /**
     * The field is named isEdit while its accessors are isEdit() and setEdit, so tools that pair
     * fields and accessors by bean naming see a property called edit. It defaults to false.
     */
    private boolean isEdit;
    private int drugType;
    private List<DrugListItemBean> drugListItem;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * These fields are declared after the first accessors; declaration order has no effect on
     * behaviour.
     */
    private String createTime;
    private String id;
    private String prescriptionNo;
    private String prescriptionName;
    private String clinicalDiagnosis;

    /**
     * The annotation pins the JSON key to chronicDiseCode, so renaming the Java field later does
     * not change the key Gson reads and writes.
     */
    @SerializedName("chronicDiseCode")
    private String chronicDiseCode;

    public String getChronicDiseCode() {
        return chronicDiseCode;
    }

    public void setChronicDiseCode(String chronicDiseCode) {
        this.chronicDiseCode = chronicDiseCode;
    }

    public String getClinicalDiagnosis() {
        return clinicalDiagnosis;
    }

    public void setClinicalDiagnosis(String clinicalDiagnosis) {
        this.clinicalDiagnosis = clinicalDiagnosis;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDrugType() {
        return drugType;
    }

    public void setDrugType(int drugType) {
        this.drugType = drugType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Both accessors read and write prescriptionName; callers reach that field only by these two
     * method names.
     */
    public String getPrescriptioName() {
        return prescriptionName;
    }

    public void setPrescriptioName(String prescriptionName) {
        this.prescriptionName = prescriptionName;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    /**
     * Returns the stored list itself, which may be null; changes made through it change this
     * record.
     */
    public List<DrugListItemBean> getDrugListItem() {
        return drugListItem;
    }

    public void setDrugListItem(List<DrugListItemBean> drugListItem) {
        this.drugListItem = drugListItem;
    }

    /**
     * A drug entry with many of the same field names as DrugListBean but a separate type with no
     * conversion between them. Copying from one to the other has to be done field by field. It has
     * no toString, so logging an entry prints only the class name and hash code.
     */
    public static class DrugListItemBean implements Serializable {
        private String adjustIntervalPrice;
        /**
         * amount, amountPerSku and number are independent ints; nothing here computes any one of
         * them from the others.
         */
        private int amount;
        private int amountPerSku;
        /**
         * Prices are doubles, so summing them can give values such as 0.30000000000000004 for 0.1
         * + 0.2, and display code must round.
         */
        private double clinicPrice;
        private String commission;
        private String description;
        private String earnings;
        private int fullCnt;
        private double highPrice;
        private String imgUrl;
        private boolean insuranceFlag;//保险 true保险
        private double lowPrice;
        private int number;
        /**
         * Each entry carries its own patientId, separate from the record-level fields.
         */
        private String patientId;
        private String platformCode;
        private double recomPrice;
        private int reductionCnt;
        private double reductionPrice;
        private String restrictionsCaption;
        private boolean restrictionsFlag;
        private String sku;
        private String specCode;
        private String spuCode;
        private String spuName;
        private int stock;
        private boolean stockEnough;
        private String usageDosage;
        private String usageFrequency;
        private String usageTimeAndMethod;
        private List<String> chronicNames;
        /**
         * Two independent flags, both false by default; setting one does not touch the other.
         */
        private boolean addedCloudPharmacy;
        private boolean addedOftenUseMedicine;

        /**
         * An int code read as 0 when absent; this class gives its values no meaning.
         */
        private int chineseMedicineSupplierType;

        private boolean appropriateDosage;//合理用药，true提示
        /**
         * The diagnosis text and the enable flag below are stored separately; nothing here clears
         * the text when the flag is false.
         */
        private String prescriptionForbiddenDiagnosis;//合理用药，禁忌症诊断
        private boolean prescriptionForbiddenEnable;//合理用药，禁忌症启用
        /**
         * A plain flag, false unless set; no other field depends on it here.
         */
        private boolean openLongRxDosage;

        public boolean isOpenLongRxDosage() {
            return openLongRxDosage;
        }

        public void setOpenLongRxDosage(boolean openLongRxDosage) {
            this.openLongRxDosage = openLongRxDosage;
        }

        public boolean isPrescriptionForbiddenEnable() {
            return prescriptionForbiddenEnable;
        }

        public void setPrescriptionForbiddenEnable(boolean prescriptionForbiddenEnable) {
            this.prescriptionForbiddenEnable = prescriptionForbiddenEnable;
        }

        public String getPrescriptionForbiddenDiagnosis() {
            return prescriptionForbiddenDiagnosis;
        }

        public void setPrescriptionForbiddenDiagnosis(String prescriptionForbiddenDiagnosis) {
            this.prescriptionForbiddenDiagnosis = prescriptionForbiddenDiagnosis;
        }

        public boolean isAppropriateDosage() {
            return appropriateDosage;
        }

        public void setAppropriateDosage(boolean appropriateDosage) {
            this.appropriateDosage = appropriateDosage;
        }

        public int getChineseMedicineSupplierType() {
            return chineseMedicineSupplierType;
        }

        public void setChineseMedicineSupplierType(int chineseMedicineSupplierType) {
            this.chineseMedicineSupplierType = chineseMedicineSupplierType;
        }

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
