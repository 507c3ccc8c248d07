/*
 * Holds one page of prescription records as read from JSON through Gson's @SerializedName mapping,
 * with the page counters beside a list of RecordsDTO rows. Each record carries its diagnosis text,
 * dosage settings, a nested DrugUsageDosageDTO and two separate lists of DrugListItemDTO drug
 * lines. Each record also reports its drugType as the item type of the multi-item list adapter
 * from com.chad.library, so one adapter can pick a different row layout per record. No method
 * computes anything; every getter returns the stored field, and every setter overwrites it.
 */
package com.zenrilix.common.network.entiry.prescription.herbs;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Page envelope: the four counters are stored exactly as sent and never checked against each
 * other. With the sample values totalCount 1 and pageSize 10, totalPages is 1 only because the
 * server said so; nothing here divides and rounds up.
 */
public class UserPreMultipleData {

    /**
     * currentPage : 1
     * records : [{"classicPresType":0,"clinicalDiagnosis":"大寒湿","createTime":"2022-03-19 11:56:51","dialectic":"大寒湿","dosageType":0,"drugCount":1,"drugListItem":[{"adjustIntervalPrice":"1","chronicNames":[],"clinicPrice":0.1,"description":"马可波罗2号","earnings":"0.10","highPrice":0.11,"lowPrice":0.1,"platformCode":"01003","recomPrice":0.1,"restrictionsCaption":"恕不零售","sku":"SKU202102180048656","spuCode":"SPU202102180048655","spuName":"马可波罗2号","stockEnough":true,"usageDosage":"4","usageFrequency":"02","usageTimeAndMethod":"07"}],"drugType":1,"totalDrugPrice":0.1}]
     * pageSize : 10
     * totalCount : 1
     * totalPages : 1
     */

    @SerializedName("currentPage")
    private int currentPage;
    /**
     * Primitive counters stay 0 when the JSON omits their key, so a caller cannot tell an absent
     * value from a real zero.
     */
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("totalPages")
    private int totalPages;
    /**
     * Left null, not empty, when the response has no "records" key; callers should check for null
     * before they iterate.
     */
    @SerializedName("records")
    private List<RecordsDTO> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * result changes this page object too.
     */
    public List<RecordsDTO> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public static class RecordsDTO implements MultiItemEntity {
        /**
         * classicPresType : 0
         * clinicalDiagnosis : 大寒湿
         * createTime : 2022-03-19 11:56:51
         * dialectic : 大寒湿
         * dosageType : 0
         * drugCount : 1
         * drugListItem : [{"adjustIntervalPrice":"1","chronicNames":[],"clinicPrice":0.1,"description":"马可波罗2号","earnings":"0.10","highPrice":0.11,"lowPrice":0.1,"platformCode":"01003","recomPrice":0.1,"restrictionsCaption":"恕不零售","sku":"SKU202102180048656","spuCode":"SPU202102180048655","spuName":"马可波罗2号","stockEnough":true,"usageDosage":"4","usageFrequency":"02","usageTimeAndMethod":"07"}]
         * drugType : 1
         * totalDrugPrice : 0.1
         */

        private boolean addOftenUse;
        /**
         * Stays 0 when absent; the class attaches no meaning to any particular value.
         */
        @SerializedName("classicPresType")
        private int classicPresType;
        @SerializedName("clinicalDiagnosis")
        private String clinicalDiagnosis;
        /**
         * Kept as the raw text sent, such as the sample's "2022-03-19 11:56:51"; it is never
         * parsed, so any sorting or formatting by date must parse it first.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("dialectic")
        private String dialectic;
        @SerializedName("dosageType")
        private int dosageType;
        @SerializedName("drugCount")
        private int drugCount;
        private String doctorId;
        private String openRxDrId;
        /**
         * The JSON key for this flag is "isEdit", the literal field name, even though the
         * accessors are named edit.
         */
        private boolean isEdit;
        private String patientId;
        private String patientName;
        private String inquiryPatientName;
        private int loginUserRela;
        /**
         * Filled from the "drugListItem" key. The "drugs" list below is a separate field filled
         * from its own key; no code here copies one into the other, so a caller reads the list the
         * response actually filled.
         */
        @SerializedName("drugListItem")
        private List<DrugListItemDTO> drugListItem;
        private List<DrugListItemDTO> drugs;
        /**
         * Read back by getItemType(), so this value selects the adapter's row layout as well as
         * describing the record.
         */
        @SerializedName("drugType")
        private int drugType;
        /**
         * Left null when the key is missing, so getDrugUsageDosage() callers must check for null
         * before they read dose counts.
         */
        @SerializedName("drugUsageDosage")
        private DrugUsageDosageDTO drugUsageDosage;
        @SerializedName("id")
        private int id;
        /*****处方名称和处方编号*/
        @SerializedName("prescriptionName")
        private String prescriptionName;
        /**
         * A primitive long, so a missing number reads as 0. agreementRxNo below is a boxed Long
         * and reads as null instead.
         */
        @SerializedName("prescriptionNo")
        private long prescriptionNo;
        /**
         * Boxed, so it stays null when absent; unboxing it straight into a long throws
         * NullPointerException.
         */
        private Long agreementRxNo;
        private int status;
        private String orderNo;

        private String chronicDiseCode;
        /**
         * Boxed Integer: null means the key was absent, and that differs from an explicit 0.
         */
        private Integer openRxType;

        /**
         * Returns drugType unchanged; with the sample drugType 1 the adapter is asked for view
         * type 1. Any view type the adapter registers must match the drugType values the server
         * sends.
         */
        @Override
        public int getItemType() {
            return drugType;
        }

        public String getChronicDiseCode() {
            return chronicDiseCode;
        }

        public void setChronicDiseCode(String chronicDiseCode) {
            this.chronicDiseCode = chronicDiseCode;
        }

        public Integer getOpenRxType() {
            return openRxType;
        }

        public void setOpenRxType(Integer openRxType) {
            this.openRxType = openRxType;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getOpenRxDrId() {
            return openRxDrId;
        }

        public void setOpenRxDrId(String openRxDrId) {
            this.openRxDrId = openRxDrId;
        }

        /**
         * Same flag that getEdit() and setEdit(boolean) read and write; all three share the one
         * isEdit field.
         */
        public boolean isEdit() {
            return isEdit;
        }

        /** The same flag as isEdit(); Kotlin callers read and write it as the property edit. */
        public boolean getEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public String getInquiryPatientName() {
            return inquiryPatientName;
        }

        public void setInquiryPatientName(String inquiryPatientName) {
            this.inquiryPatientName = inquiryPatientName;
        }

        public int getLoginUserRela() {
            return loginUserRela;
        }

        public void setLoginUserRela(int loginUserRela) {
            this.loginUserRela = loginUserRela;
        }
        /**
         * May return null, see the field; compare against null before unboxing.
         */
        public Long getAgreementRxNo() {
            return agreementRxNo;
        }

        public void setAgreementRxNo(Long agreementRxNo) {
            this.agreementRxNo = agreementRxNo;
        }

        /**
         * Returns the "drugs" list reference, null when absent; changes made through it show up in
         * this record.
         */
        public List<DrugListItemDTO> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<DrugListItemDTO> drugs) {
            this.drugs = drugs;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public boolean isAddOftenUse() {
            return addOftenUse;
        }

        public void setAddOftenUse(boolean addOftenUse) {
            this.addOftenUse = addOftenUse;
        }

        public int getClassicPresType() {
            return classicPresType;
        }

        public void setClassicPresType(int classicPresType) {
            this.classicPresType = classicPresType;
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

        public String getDialectic() {
            return dialectic;
        }

        public void setDialectic(String dialectic) {
            this.dialectic = dialectic;
        }

        public int getDosageType() {
            return dosageType;
        }

        public void setDosageType(int dosageType) {
            this.dosageType = dosageType;
        }

        public int getDrugCount() {
            return drugCount;
        }

        public void setDrugCount(int drugCount) {
            this.drugCount = drugCount;
        }

        /**
         * Returns the stored "drugListItem" list, not a copy; it is null when the key is absent.
         */
        public List<DrugListItemDTO> getDrugListItem() {
            return drugListItem;
        }

        public void setDrugListItem(List<DrugListItemDTO> drugListItem) {
            this.drugListItem = drugListItem;
        }

        public int getDrugType() {
            return drugType;
        }

        /**
         * Also changes getItemType(), so a row already on screen keeps its old layout until the
         * adapter rebinds it.
         */
        public void setDrugType(int drugType) {
            this.drugType = drugType;
        }

        /**
         * May return null when the response carried no usage block.
         */
        public DrugUsageDosageDTO getDrugUsageDosage() {
            return drugUsageDosage;
        }

        public void setDrugUsageDosage(DrugUsageDosageDTO drugUsageDosage) {
            this.drugUsageDosage = drugUsageDosage;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrescriptionName() {
            return prescriptionName;
        }

        public void setPrescriptionName(String prescriptionName) {
            this.prescriptionName = prescriptionName;
        }

        /**
         * Returns 0 for a record whose JSON had no prescription number.
         */
        public long getPrescriptionNo() {
            return prescriptionNo;
        }

        public void setPrescriptionNo(long prescriptionNo) {
            this.prescriptionNo = prescriptionNo;
        }

        /**
         * Nested dosing plan of a record. Each field is a plain value filled straight from its
         * JSON key, and no method here multiplies or combines them.
         */
        public static class DrugUsageDosageDTO {
            @SerializedName("doctorRemind")
            private String doctorRemind;
            /**
             * The three counts below are separate ints, each 0 when missing; no total of doses is
             * derived or stored here.
             */
            @SerializedName("dosesCount")
            private int dosesCount;
            @SerializedName("dosesPerDay")
            private int dosesPerDay;
            @SerializedName("timesPerDose")
            private int timesPerDose;
            /**
             * The two type codes stay 0 when absent, and the class gives no meaning to their
             * values.
             */
            @SerializedName("usageType")
            private int usageType;
            @SerializedName("wayDosageType")
            private int wayDosageType;

            public String getDoctorRemind() {
                return doctorRemind;
            }

            public void setDoctorRemind(String doctorRemind) {
                this.doctorRemind = doctorRemind;
            }

            public int getDosesCount() {
                return dosesCount;
            }

            public void setDosesCount(int dosesCount) {
                this.dosesCount = dosesCount;
            }

            public int getDosesPerDay() {
                return dosesPerDay;
            }

            public void setDosesPerDay(int dosesPerDay) {
                this.dosesPerDay = dosesPerDay;
            }

            public int getTimesPerDose() {
                return timesPerDose;
            }

            public void setTimesPerDose(int timesPerDose) {
                this.timesPerDose = timesPerDose;
            }

            public int getUsageType() {
                return usageType;
            }

            public void setUsageType(int usageType) {
                this.usageType = usageType;
            }

            public int getWayDosageType() {
                return wayDosageType;
            }

            public void setWayDosageType(int wayDosageType) {
                this.wayDosageType = wayDosageType;
            }
        }

        /**
         * One drug line inside a record, carrying price, stock, usage and restriction data. The
         * first group of fields has no annotation and is matched by field name; the rest use
         * explicit keys. The price setters come in double and int overloads that write the same
         * field.
         */
        public static class DrugListItemDTO {
            /**
             * adjustIntervalPrice : 1
             * chronicNames : []
             * clinicPrice : 0.1
             * description : 马可波罗2号
             * earnings : 0.10
             * highPrice : 0.11
             * lowPrice : 0.1
             * platformCode : 01003
             * recomPrice : 0.1
             * restrictionsCaption : 恕不零售
             * sku : SKU202102180048656
             * spuCode : SPU202102180048655
             * spuName : 马可波罗2号
             * stockEnough : true
             * usageDosage : 4
             * usageFrequency : 02
             * usageTimeAndMethod : 07
             */
            private boolean appropriateDosage;
            /*****满减****/
            private int fullCnt;
            /**
             * Read by Gson under the keys "reductionCnt" and "reductionPrice"; the class does not
             * combine them with fullCnt into any discount.
             */
            private int reductionCnt;
            private double reductionPrice;
            /**
             * Unannotated boolean, read under the key "openLongRxDosage"; false when absent.
             */
            private boolean openLongRxDosage;
            /***禁忌症配置****/
            private boolean prescriptionForbiddenEnable;
            /**
             * Plain text alongside the enable flag above; nothing here checks the flag before the
             * text is read.
             */
            private String prescriptionForbiddenDiagnosis;

            /**
             * Text, not a number: the sample sends "1". The same holds for commission and earnings
             * (sample "0.10"), so parse them before any arithmetic.
             */
            @SerializedName("adjustIntervalPrice")
            private String adjustIntervalPrice;
            /**
             * Both ints stay 0 when absent; this class defines no link between amount and
             * amountPerSku.
             */
            @SerializedName("amount")
            private int amount;
            @SerializedName("amountPerSku")
            private int amountPerSku;
            @SerializedName("commission")
            private String commission;
            @SerializedName("description")
            private String description;
            @SerializedName("earnings")
            private String earnings;
            /**
             * highPrice and lowPrice are stored independently with no bound check; in the sample
             * lowPrice 0.1 is below highPrice 0.11, but the class does not require that order.
             */
            @SerializedName("highPrice")
            private double highPrice;
            @SerializedName("imgUrl")
            private String imgUrl;
            @SerializedName("clinicPrice")
            private double clinicPrice;
            @SerializedName("lowPrice")
            private double lowPrice;
            @SerializedName("platformCode")
            private String platformCode;
            /**
             * Parsed as a double, so the sample's 0.1 is held in binary floating point and is not
             * exact.
             */
            @SerializedName("recomPrice")
            private double recomPrice;
            @SerializedName("restrictionsCaption")
            private String restrictionsCaption;
            @SerializedName("insuranceFlag")
            private boolean insuranceFlag;
            @SerializedName("restrictionsFlag")
            private boolean restrictionsFlag;
            @SerializedName("sku")
            private String sku;
            @SerializedName("spuCode")
            private String spuCode;
            @SerializedName("specCode")
            private String specCode;
            @SerializedName("spuName")
            private String spuName;
            @SerializedName("stockEnough")
            private boolean stockEnough;
            /**
             * Kept as a String: the sample sends "4" as text.
             */
            @SerializedName("usageDosage")
            private String usageDosage;
            /**
             * As a String the sample value "02" keeps its leading zero; an int field would read it
             * as 2 and lose the original text.
             */
            @SerializedName("usageFrequency")
            private String usageFrequency;
            @SerializedName("usageTimeAndMethod")
            private String usageTimeAndMethod;

            /**
             * The sample sends [], which Gson reads as an empty list; a missing key leaves the
             * field null.
             */
            @SerializedName("chronicNames")
            private List<String> chronicNames;

            /**
             * Unannotated, so it is matched by the key "chineseMedicineSupplierType".
             */
            private int chineseMedicineSupplierType;
            /**
             * The stock count and the stockEnough flag are separate server values; nothing here
             * derives one from the other.
             */
            @SerializedName("stock")
            private int stock;
            @SerializedName("unitDose")
            private int unitDose;

            /**
             * The double overload of the clinic price setter. setClinicPrice(int) further down
             * writes the same field after widening, so an int literal such as 1 binds to that
             * overload and stores 1.0.
             */
            public void setClinicPrice(double clinicPrice) {
                this.clinicPrice = clinicPrice;
            }

            /**
             * Double overload; setHighPrice(int) further down writes the same field.
             */
            public void setHighPrice(double highPrice) {
                this.highPrice = highPrice;
            }

            /**
             * Double overload; setLowPrice(int) further down writes the same field.
             */
            public void setLowPrice(double lowPrice) {
                this.lowPrice = lowPrice;
            }

            /**
             * Double overload; setRecomPrice(int) further down writes the same field.
             */
            public void setRecomPrice(double recomPrice) {
                this.recomPrice = recomPrice;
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

            public String getAdjustIntervalPrice() {
                return adjustIntervalPrice;
            }

            public void setAdjustIntervalPrice(String adjustIntervalPrice) {
                this.adjustIntervalPrice = adjustIntervalPrice;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getAmountPerSku() {
                return amountPerSku;
            }

            public void setAmountPerSku(int amountPerSku) {
                this.amountPerSku = amountPerSku;
            }

            /**
             * Returns the stored list reference, which may be null; see the field.
             */
            public List<String> getChronicNames() {
                return chronicNames;
            }

            public void setChronicNames(List<String> chronicNames) {
                this.chronicNames = chronicNames;
            }

            /**
             * Returns the value as parsed, such as 0.1 in the sample, with no rounding applied.
             */
            public double getClinicPrice() {
                return clinicPrice;
            }

            /**
             * The int overload: the argument is widened to double, so setClinicPrice(3) stores 3.0
             * in the same field as the double overload.
             */
            public void setClinicPrice(int clinicPrice) {
                this.clinicPrice = clinicPrice;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getEarnings() {
                return earnings;
            }

            public void setEarnings(String earnings) {
                this.earnings = earnings;
            }

            public double getHighPrice() {
                return highPrice;
            }

            /**
             * Widens the int to double, so setHighPrice(2) stores 2.0.
             */
            public void setHighPrice(int highPrice) {
                this.highPrice = highPrice;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public boolean isInsuranceFlag() {
                return insuranceFlag;
            }

            public void setInsuranceFlag(boolean insuranceFlag) {
                this.insuranceFlag = insuranceFlag;
            }

            public double getLowPrice() {
                return lowPrice;
            }

            /**
             * Widens the int to double, so setLowPrice(1) stores 1.0.
             */
            public void setLowPrice(int lowPrice) {
                this.lowPrice = lowPrice;
            }

            public String getPlatformCode() {
                return platformCode;
            }

            public void setPlatformCode(String platformCode) {
                this.platformCode = platformCode;
            }

            public double getRecomPrice() {
                return recomPrice;
            }

            /**
             * Widens the int to double, so setRecomPrice(5) stores 5.0.
             */
            public void setRecomPrice(int recomPrice) {
                this.recomPrice = recomPrice;
            }

            public String getRestrictionsCaption() {
                return restrictionsCaption;
            }

            public void setRestrictionsCaption(String restrictionsCaption) {
                this.restrictionsCaption = restrictionsCaption;
            }

            public boolean isRestrictionsFlag() {
                return restrictionsFlag;
            }

            public void setRestrictionsFlag(boolean restrictionsFlag) {
                this.restrictionsFlag = restrictionsFlag;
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

            public String getSpuCode() {
                return spuCode;
            }

            public void setSpuCode(String spuCode) {
                this.spuCode = spuCode;
            }

            public String getSpuName() {
                return spuName;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            /**
             * Returns 0 both when the key was absent and when the server sent 0.
             */
            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            /**
             * Reports the server's flag only and is not computed from getStock().
             */
            public boolean isStockEnough() {
                return stockEnough;
            }

            public void setStockEnough(boolean stockEnough) {
                this.stockEnough = stockEnough;
            }

            public int getUnitDose() {
                return unitDose;
            }

            public void setUnitDose(int unitDose) {
                this.unitDose = unitDose;
            }

            /**
             * Returns the usage amount as text, such as "4", so parse it before arithmetic.
             */
            public String getUsageDosage() {
                return usageDosage;
            }

            public void setUsageDosage(String usageDosage) {
                this.usageDosage = usageDosage;
            }

            /**
             * Returns the text exactly as received, leading zeros kept.
             */
            public String getUsageFrequency() {
                return usageFrequency;
            }

            public void setUsageFrequency(String usageFrequency) {
                this.usageFrequency = usageFrequency;
            }

            /**
             * Returns the raw usage code text; the class does no lookup or translation of it.
             */
            public String getUsageTimeAndMethod() {
                return usageTimeAndMethod;
            }

            public void setUsageTimeAndMethod(String usageTimeAndMethod) {
                this.usageTimeAndMethod = usageTimeAndMethod;
            }
        }
    }
}
