/*
 * Plain data holders for a drug-adding request, which Gson fills from JSON and writes back by
 * reflecting on the fields; no class here has logic beyond getting and setting. The top-level
 * object carries one usage record (amount, days, dosage, frequency, sku, spec code) and a
 * drugInfoList of DrugInfoListDTO entries. Each entry can point to a special-population limit, a
 * list of ProductUsedDay records, a list of Full rules and a LongRxLimitItem holding three
 * RuleItem slots. Every nested class is static, so Gson can build it through its implicit
 * no-argument constructor without an enclosing instance. Same-named fields on different levels,
 * such as stockEnough, sku and specCode, are stored separately and never synchronised by these
 * classes.
 */
package com.zenrilix.common.network.entiry.prescription;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 添加药品
 */
public class AddDrugsNewData {

    /**
     * Primitive int, so when the JSON omits the key Gson leaves it at 0 and a real zero cannot be
     * told from a missing value; days and usageDosage below behave the same way.
     */
    @SerializedName("amount")
    private int amount; //数量
    @SerializedName("createTime")
    private String createTime; //创建时间
    @SerializedName("days")
    private int days; //天数
    /**
     * The getter and setter pass this exact list reference with no copy, so a caller that adds to
     * or removes from the returned list changes this object; it stays null when the key is absent.
     */
    @SerializedName("drugInfoList")
    private List<DrugInfoListDTO> drugInfoList; //药物列表信息
    @SerializedName("sku")
    private String sku;
    @SerializedName("specCode")
    private String specCode; //规格编码
    /**
     * Boxed Boolean that is null when the key is absent, so a condition like if (getStockEnough())
     * throws a NullPointerException unless the caller checks for null first; it is independent of
     * each entry's own stockEnough.
     */
    @SerializedName("stockEnough")
    private Boolean stockEnough; //库存是否充足
    @SerializedName("usageDosage")
    private int usageDosage; //用量
    /**
     * Free text, unlike the int dosage beside it; nothing here parses or validates it.
     */
    @SerializedName("usageFrequency")
    private String usageFrequency; //用药频率
    /**
     * 限制提示
     */
    private List<String> limitTips;

    public List<String> getLimitTips() {
        return limitTips;
    }

    public void setLimitTips(List<String> limitTips) {
        this.limitTips = limitTips;
    }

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

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * This sku and the specCode below describe the outer record only; each DrugInfoListDTO holds
     * its own copies, which these setters do not touch.
     */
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

    /**
     * One entry of drugInfoList. Prices and earnings are typed as Number so both JSON integers and
     * decimals fit, and callers pick the conversion. Boxed counts and flags stay null when their
     * key is missing, while the primitive fields further down fall back to 0 or false.
     */
    public static class DrugInfoListDTO {
        /**
         * 慢病名称
         */
        @SerializedName("chronicNames")
        private List<String> chronicNames;
        /**
         * 最高价
         */
        @SerializedName("highPrice")
        private Number highPrice;
        /**
         * 最低价
         */
        @SerializedName("lowPrice")
        private Number lowPrice;
        /**
         * 价格调整区间
         */
        @SerializedName("adjustIntervalPrice")
        private String adjustIntervalPrice;
        /**
         * Number fixes no precision: a JSON value of 12.5 read through intValue() yields 12, so
         * money values should be read with doubleValue() or converted to BigDecimal.
         */
        @SerializedName("earnings")
        private Number earnings; //收益
        @SerializedName("amount")
        private Integer amount; //数量
        /**
         * Boxed Integer like amount above, so unboxing either one in arithmetic throws when its
         * key was absent; check both for null before multiplying or comparing.
         */
        @SerializedName("amountPerSku")
        private Integer amountPerSku; //每个sku的数量
        @SerializedName("clinicPrice")
        private Number clinicPrice; //诊所价格
        @SerializedName("commission")
        private String commission; //佣金
        @SerializedName("description")
        private String description; //描述
        @SerializedName("imgUrl")
        private String imgUrl; //商品图片地址
        @SerializedName("insuranceFlag")
        private Boolean insuranceFlag; //医保标识
        @SerializedName("platformCode")
        private String platformCode; //平台编码
        /**
         * recomPrice, clinicPrice, highPrice and lowPrice are all independent Number fields;
         * nothing checks that lowPrice does not exceed highPrice or that the other prices fall
         * between them.
         */
        @SerializedName("recomPrice")
        private Number recomPrice; //推荐零售价
        @SerializedName("restrictionsCaption")
        private String restrictionsCaption; //限购说明
        @SerializedName("restrictionsFlag")
        private Boolean restrictionsFlag; //限购标识
        @SerializedName("rxFlag")
        private Boolean rxFlag; //处方药标识
        @SerializedName("sku")
        private String sku;
        @SerializedName("specCode")
        private String specCode; //规格编码
        @SerializedName("spuCode")
        private String spuCode; //spu编码
        @SerializedName("spuName")
        private String spuName; //药品名称
        /**
         * The stock count and the stockEnough flag below arrive separately; nothing here derives
         * the flag from the count or keeps the two consistent.
         */
        @SerializedName("stock")
        private Integer stock; //库存
        @SerializedName("stockEnough")
        private Boolean stockEnough; //库存是否充足
        @SerializedName("usageDosage")
        private Integer usageDosage; //药物使用量
        @SerializedName("usageFrequency")
        private String usageFrequency; //药物使用频率
        @SerializedName("usageTimeAndMethod")
        private String usageTimeAndMethod; //用药时间和方法
        /**
         * The flag and the diagnosis text below are separate fields, so the text may be set or
         * null whatever the flag says.
         */
        @SerializedName("prescriptionForbiddenEnable")
        private Boolean prescriptionForbiddenEnable; //购买前是否需诊断
        @SerializedName("prescriptionForbiddenDiagnosis")
        private String prescriptionForbiddenDiagnosis; //购买前需诊断内容

        /**
         * 减免金额
         */
        private double reductionAmount;


        private boolean appropriateDosage;

        /**
         * A plain int with no enum or constants behind it in these classes; 0 is also what an
         * absent key produces.
         */
        private int chineseMedicineSupplierType;

        /**
         * fullCnt and reductionCnt sit beside fullReductionRuleList but are not computed from it;
         * each changes only through its own setter or through Gson.
         */
        private int fullCnt;
        private int reductionCnt;

        /**
         * 处方上限
         */
        private int rxUpperLimit;
        /**
         * 剂量和用法列表
         */
        private List<ProductUsedDay> productUsedDayItemList;

        /**
         * 特殊人群限制
         */
        private DrugSpecialLimitItem drugSpecialLimitItem;

        /**
         * 满减规则
         */
        private List<Full> fullReductionRuleList;


        /**
         * 剩余用药天数
         */
        private int remainUsedDay;

        /**
         * 参保后预计减免金额
         */
        private String expectInsuReduceMoney;

        /**
         * 长处方限制
         */
        private LongRxLimitItem longRxLimitItem;

        /**
         * Stored next to longRxLimitItem, yet nothing here reads the limit to set this flag; both
         * come from JSON or setters on their own.
         */
        private boolean openLongRxDosage;

        public LongRxLimitItem getLongRxLimitItem() {
            return longRxLimitItem;
        }

        public void setLongRxLimitItem(LongRxLimitItem longRxLimitItem) {
            this.longRxLimitItem = longRxLimitItem;
        }

        public int getRxUpperLimit() {
            return rxUpperLimit;
        }

        public void setRxUpperLimit(int rxUpperLimit) {
            this.rxUpperLimit = rxUpperLimit;
        }

        /**
         * Returns the stored list itself, as every list getter in these classes does; its elements
         * hold their counts as strings, unlike the int fields of the outer class.
         */
        public List<ProductUsedDay> getProductUsedDayItemList() {
            return productUsedDayItemList;
        }

        public void setProductUsedDayItemList(List<ProductUsedDay> productUsedDayItemList) {
            this.productUsedDayItemList = productUsedDayItemList;
        }

        public DrugSpecialLimitItem getDrugSpecialLimitItem() {
            return drugSpecialLimitItem;
        }

        public void setDrugSpecialLimitItem(DrugSpecialLimitItem drugSpecialLimitItem) {
            this.drugSpecialLimitItem = drugSpecialLimitItem;
        }

        public List<Full> getFullReductionRuleList() {
            return fullReductionRuleList;
        }

        public void setFullReductionRuleList(List<Full> fullReductionRuleList) {
            this.fullReductionRuleList = fullReductionRuleList;
        }

        public int getRemainUsedDay() {
            return remainUsedDay;
        }

        public void setRemainUsedDay(int remainUsedDay) {
            this.remainUsedDay = remainUsedDay;
        }

        /**
         * Money held as a String, whereas reductionAmount is a double, so comparing or adding the
         * two needs a parse first.
         */
        public String getExpectInsuReduceMoney() {
            return expectInsuReduceMoney;
        }

        public void setExpectInsuReduceMoney(String expectInsuReduceMoney) {
            this.expectInsuReduceMoney = expectInsuReduceMoney;
        }

        /**
         * Primitive double, 0.0 when the key is absent, so a zero reduction and a missing one look
         * the same.
         */
        public double getReductionAmount() {
            return reductionAmount;
        }

        public void setReductionAmount(double reductionAmount) {
            this.reductionAmount = reductionAmount;
        }

        /**
         * Gson reads and writes the field openLongRxDosage directly, not through this accessor, so
         * renaming the method leaves the JSON mapping as it is.
         */
        public boolean isOpenLongRxDosage() {
            return openLongRxDosage;
        }

        public void setOpenLongRxDosage(boolean openLongRxDosage) {
            this.openLongRxDosage = openLongRxDosage;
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

        /**
         * Stands apart from getChronicNames further down, but both work on the same field, and the
         * list reference is stored exactly as passed.
         */
        public void setChronicNames(List<String> chronicNames) {
            this.chronicNames = chronicNames;
        }

        public Number getEarnings() {
            return earnings;
        }

        public void setEarnings(Number earnings) {
            this.earnings = earnings;
        }

        public Number getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(Number highPrice) {
            this.highPrice = highPrice;
        }

        public Number getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(Number lowPrice) {
            this.lowPrice = lowPrice;
        }

        public Number getRecomPrice() {
            return recomPrice;
        }

        public void setRecomPrice(Number recomPrice) {
            this.recomPrice = recomPrice;
        }

        public String getAdjustIntervalPrice() {
            return adjustIntervalPrice;
        }

        public void setAdjustIntervalPrice(String adjustIntervalPrice) {
            this.adjustIntervalPrice = adjustIntervalPrice;
        }

        public Integer getAmount() {
            return amount;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public Integer getAmountPerSku() {
            return amountPerSku;
        }

        public void setAmountPerSku(Integer amountPerSku) {
            this.amountPerSku = amountPerSku;
        }

        public List<String> getChronicNames() {
            return chronicNames;
        }

        public Number getClinicPrice() {
            return clinicPrice;
        }

        public void setClinicPrice(Number clinicPrice) {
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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Boolean getInsuranceFlag() {
            return insuranceFlag;
        }

        public void setInsuranceFlag(Boolean insuranceFlag) {
            this.insuranceFlag = insuranceFlag;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public String getRestrictionsCaption() {
            return restrictionsCaption;
        }

        public void setRestrictionsCaption(String restrictionsCaption) {
            this.restrictionsCaption = restrictionsCaption;
        }

        public Boolean getRestrictionsFlag() {
            return restrictionsFlag;
        }

        public void setRestrictionsFlag(Boolean restrictionsFlag) {
            this.restrictionsFlag = restrictionsFlag;
        }

        public Boolean getRxFlag() {
            return rxFlag;
        }

        public void setRxFlag(Boolean rxFlag) {
            this.rxFlag = rxFlag;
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

        public Integer getStock() {
            return stock;
        }

        public void setStock(Integer stock) {
            this.stock = stock;
        }

        public Boolean getStockEnough() {
            return stockEnough;
        }

        public void setStockEnough(Boolean stockEnough) {
            this.stockEnough = stockEnough;
        }

        public Integer getUsageDosage() {
            return usageDosage;
        }

        public void setUsageDosage(Integer usageDosage) {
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

        public Boolean getPrescriptionForbiddenEnable() {
            return prescriptionForbiddenEnable;
        }

        public void setPrescriptionForbiddenEnable(Boolean prescriptionForbiddenEnable) {
            this.prescriptionForbiddenEnable = prescriptionForbiddenEnable;
        }

        public String getPrescriptionForbiddenDiagnosis() {
            return prescriptionForbiddenDiagnosis;
        }

        public void setPrescriptionForbiddenDiagnosis(String prescriptionForbiddenDiagnosis) {
            this.prescriptionForbiddenDiagnosis = prescriptionForbiddenDiagnosis;
        }
    }

    /**
     * 特殊人群限制
     */
    public static class DrugSpecialLimitItem {


        /**
         * The limit's own spec code, stored apart from the entry's specCode; nothing checks that
         * the two match.
         */
        @SerializedName("specCode")
        private String specCode;
        @SerializedName("sexLimit")
        private String sexLimit;
        /**
         * A primitive count that is 0 when absent; the fuller long-prescription rules live in the
         * entry's LongRxLimitItem and are not tied to this value.
         */
        @SerializedName("longRxLimit")
        private int longRxLimit;
        /**
         * ageLimit and overAgeLimit are distinct types with the same min and max shape, so each
         * needs its own handling; either is null when its key is missing.
         */
        @SerializedName("ageLimit")
        private AgeLimitDTO ageLimit;
        @SerializedName("overAgeLimit")
        private OverAgeLimitDTO overAgeLimit;

        public AgeLimitDTO getAgeLimit() {
            return ageLimit;
        }

        public void setAgeLimit(AgeLimitDTO ageLimit) {
            this.ageLimit = ageLimit;
        }

        public int getLongRxLimit() {
            return longRxLimit;
        }

        public void setLongRxLimit(int longRxLimit) {
            this.longRxLimit = longRxLimit;
        }

        public OverAgeLimitDTO getOverAgeLimit() {
            return overAgeLimit;
        }

        public void setOverAgeLimit(OverAgeLimitDTO overAgeLimit) {
            this.overAgeLimit = overAgeLimit;
        }

        public String getSexLimit() {
            return sexLimit;
        }

        public void setSexLimit(String sexLimit) {
            this.sexLimit = sexLimit;
        }

        public String getSpecCode() {
            return specCode;
        }

        public void setSpecCode(String specCode) {
            this.specCode = specCode;
        }

        /**
         * An integer min and max pair read by their JSON keys; nothing enforces that min is at
         * most max, and a missing key gives 0, so {"max":60} reads as min 0, max 60.
         */
        public static class AgeLimitDTO {
            @SerializedName("max")
            private int max;
            @SerializedName("min")
            private int min;

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }
        }

        /**
         * Same shape as AgeLimitDTO but a separate type, so a value of one cannot be passed where
         * the other is expected without copying min and max across.
         */
        public static class OverAgeLimitDTO {
            @SerializedName("max")
            private int max;
            @SerializedName("min")
            private int min;

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }
        }


    }

    /**
     * 用药天数记录
     */
    public static class ProductUsedDay {

        /**
         * Every field here is a String even where the outer class uses int for the same name;
         * Gson's string adapter accepts a JSON number and keeps its text, so 7 arrives as "7" and
         * must be parsed before any arithmetic.
         */
        private String amount; //数量
        private String createTime; //创建时间
        private String days; //天数
        private String sku;
        private String specCode; //规格编码
        private String usageDosage; //用量
        private String usageFrequency; //用药频率

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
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
    }

    /**
     * One rule of fullReductionRuleList, pairing an int fullCnt with a double reductionYuan; the
     * list keeps the order the JSON gives, and nothing here sorts, deduplicates or checks the
     * rules.
     */
    public static class Full {

        private int fullCnt;

        /**
         * A double, so summing several values can pick up binary rounding, for example 0.1 + 0.2
         * gives 0.30000000000000004; round before showing a total.
         */
        private double reductionYuan;

        public int getFullCnt() {
            return fullCnt;
        }

        public void setFullCnt(int fullCnt) {
            this.fullCnt = fullCnt;
        }

        public double getReductionYuan() {
            return reductionYuan;
        }

        public void setReductionYuan(double reductionYuan) {
            this.reductionYuan = reductionYuan;
        }
    }


    /**
     * Three fixed RuleItem slots rather than a list, read by Gson from the keys rule1, rule2 and
     * rule3; any slot is null when its key is missing, so each must be checked before use.
     */
    public static class LongRxLimitItem {
        private RuleItem rule1;
        private RuleItem rule2;
        private RuleItem rule3;

        public RuleItem getRule1() {
            return rule1;
        }

        public void setRule1(RuleItem rule1) {
            this.rule1 = rule1;
        }

        public RuleItem getRule2() {
            return rule2;
        }

        public void setRule2(RuleItem rule2) {
            this.rule2 = rule2;
        }

        public RuleItem getRule3() {
            return rule3;
        }

        public void setRule3(RuleItem rule3) {
            this.rule3 = rule3;
        }
    }

    public static class RuleItem {
        private int limitDosage;
        /**
         * The field is named isValid while its accessors are isValid and setValid; Gson takes the
         * JSON key "isValid" from the field name, so renaming the field to valid would quietly
         * change that key while every caller still compiles.
         */
        private boolean isValid;
        private int remainUsedDay;
        private String warnMsg1;
        private String warnMsg2;

        public int getLimitDosage() {
            return limitDosage;
        }

        public void setLimitDosage(int limitDosage) {
            this.limitDosage = limitDosage;
        }

        public boolean isValid() {
            return isValid;
        }

        /**
         * Assigns without this. because the parameter is named valid rather than isValid, so
         * nothing is shadowed.
         */
        public void setValid(boolean valid) {
            isValid = valid;
        }

        public int getRemainUsedDay() {
            return remainUsedDay;
        }

        public void setRemainUsedDay(int remainUsedDay) {
            this.remainUsedDay = remainUsedDay;
        }

        public String getWarnMsg1() {
            return warnMsg1;
        }

        public void setWarnMsg1(String warnMsg1) {
            this.warnMsg1 = warnMsg1;
        }

        public String getWarnMsg2() {
            return warnMsg2;
        }

        public void setWarnMsg2(String warnMsg2) {
            this.warnMsg2 = warnMsg2;
        }
    }
}
