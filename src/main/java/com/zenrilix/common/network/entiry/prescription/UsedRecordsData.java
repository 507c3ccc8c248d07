/*
 * Carries one previously used prescription mapped from JSON with Gson, whose @SerializedName
 * annotation it uses: identifying fields, diagnosis text and a list of DrugListItemBean drug
 * lines. Under Gson's default naming, each JSON key must match a field name unless an annotation
 * says otherwise, and the getters and setters play no part in that mapping. Both classes are
 * Serializable, so a whole record, drug list included, can go through Java serialization as long
 * as the list instance is itself Serializable. DrugListItemBean repeats many RecordsBean fields
 * but not all of them, and some names differ, so copying between the two has to go field by field.
 */
package com.zenrilix.common.network.entiry.prescription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UsedRecordsData implements Serializable {
    /**
     * chronicDiseCode
     */
    @SerializedName("chronicDiseCode")
    private String chronicDiseCode;

    /**
     * clinicalDiagnosis
     */
    private String clinicalDiagnosis;

    /**
     * createTime
     */
    private String createTime;

    /**
     * drugType
     */
    private int drugType;

    /**
     * id
     */
    private String id;

    /**
     * prescriptionName
     */
    private String prescriptionName;

    /**
     * prescriptionNo
     */
    private String prescriptionNo;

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

    /**
     * An int that stays 0 when the JSON omits the key, since unset primitives keep their Java
     * default.
     */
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
     * The accessor names are used as they stand; they read and write the prescriptionName field.
     * Gson takes the key prescriptionName from the field, so renaming these methods would not
     * change parsing.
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
     * drugListItem
     */
    private List<DrugListItemBean> drugListItem;


    /**
     * Returns the stored list itself, so changes a caller makes show up in this record; it is null
     * when the JSON has no drugListItem key.
     */
    public List<DrugListItemBean> getDrugListItem() {
        return drugListItem;
    }

    public void setDrugListItem(List<DrugListItemBean> drugListItem) {
        this.drugListItem = drugListItem;
    }

    /**
     * A static nested class, so each instance holds no reference to an enclosing UsedRecordsData
     * and can be built on its own.
     */
    public static class DrugListItemBean implements Serializable {

        /**
         * amountPerSku: 15
         */
        private int amountPerSku;

        /**
         * adjustIntervalPrice	字符串
         */
        private String adjustIntervalPrice;
        /**
         * "addedCloudPharmacy" : true,
         */
        private boolean addedCloudPharmacy;

        /**
         * 已添加到常用
         */
        private boolean addedOftenUseMedicine;

        /**
         * amount : 1
         */
        private int amount;

        /**
         * clinicPrice : 0
         */
        private double clinicPrice;

        /**
         * commission : 4.00
         */

        private String commission;

        /**
         * description :
         */
        private String description;

        /**
         * "earnings": "4.00",
         */
        private String earnings;



        /**
         * "imgUrl": "",           //图片地址
         */
        private String imgUrl;

        /**
         * 适应症
         */
        private List<String> chronicNames;




        /**
         * lowPrice : 0
         * highPrice : 0
         */
        private double lowPrice;
        /**
         * Shares the comment above with lowPrice; both stay 0.0 when their keys are absent.
         */
        private double highPrice;



        /**
         * number : 1
         */
        private int number;

        /**
         * patientId
         */
        private String patientId;

        /**
         * platformCode : CYY5
         */
        private String platformCode;

        /**
         * recomPrice : 0
         */
        private double recomPrice;

        /**
         * spuCode : SPU00005209
         */
        private String spuCode;

        /**
         * specCode : SKU00005209
         */
        private String specCode;

        /**
         * spuName
         */
        private String spuName;

        /**
         * sku	string
         */
        private String sku;

        /**
         * stock : -5811
         */
        private int stock;

        /**
         * Defaults to false here, unlike RecordsBean, whose stockEnough starts true. A line whose
         * JSON omits this key therefore reads as not having enough stock if the value is copied
         * across as is.
         */
        private boolean stockEnough;

        /**
         * usageDosage : 2.0
         */
        private String usageDosage;


        /**
         * usageFrequency : 1次/天
         */
        private String usageFrequency;


        /**
         * usageTimeAndMethod : 饭外
         */
        private String usageTimeAndMethod;

        /**
         * These accessors come before their fields; Java allows that, and fullCnt, reductionCnt
         * and reductionPrice are declared just below.
         */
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

        /**
         * Called reductionPrice here but reductionAmount in RecordsBean, so a copy between the two
         * must map the names by hand.
         */
        public double getReductionPrice() {
            return reductionPrice;
        }

        public void setReductionPrice(double reductionPrice) {
            this.reductionPrice = reductionPrice;
        }

        /**
         * 药品满减 满多少件
         */
        private int fullCnt;


        /**
         * 药品满减 减多少件的免费
         */
        private int reductionCnt;

        /**
         * 优惠价格
         */
        private double reductionPrice;

        /**
         * These three fields match RecordsBean's restrictionsCaption, insuranceFlag and
         * restrictionsFlag, and start as null, false and false.
         */
        private String restrictionsCaption;

        private boolean insuranceFlag;

        private boolean restrictionsFlag;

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

        /**
         * A list of strings, whereas RecordsBean keeps chronicDiseases as a single String, so
         * moving the value across means joining the list or picking one element.
         */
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

        /**
         * Text such as "2.0"; the dosage helpers in RecordsBean parse this same format as a float.
         */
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
         * Returned as stored; negative values such as the -5811 in the field note pass through
         * unchanged.
         */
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

        /**
         * amount has no counterpart in RecordsBean; number and amountPerSku are separate fields
         * here, as they are there.
         */
        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        /**
         * specCode is the code RecordsBean.equals compares on, but that method does not list this
         * class among its matched types. Comparing a RecordsBean with one of these therefore falls
         * through to the superclass check.
         */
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
