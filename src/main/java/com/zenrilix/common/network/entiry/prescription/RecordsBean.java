/*
 * Holds one medicine line of a prescription or dispensing record: usage text, purchase counts,
 * cloud-pharmacy product codes, price data and restriction data. Extending LitePalSupport lets
 * LitePal store it, and Serializable lets the object go through Java serialization. Most members
 * are plain getter/setter pairs with no checks, so any value passes straight through, including
 * null strings and negative numbers. Identity is by specCode: equals treats this bean as the same
 * drug as another RecordsBean, or as one of two other drug bean types, whenever their specCode
 * strings match. The dosage and number helpers change the bean passed to them, not this one, and
 * filterOver84DayList hands its list to a Kotlin extension function.
 */
package com.zenrilix.common.network.entiry.prescription;

import com.blankj.utilcode.util.StringUtils;
import com.zenrilix.common.extensions.RecordsBeanExtensionsKt;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * 处方单和开药记录的药品信息
 */
public class RecordsBean extends LitePalSupport implements Serializable, Cloneable {

    /**
     * 购买数量组集，一个sku可能由购买一个及以上的数量
     */
    private int amountPerSku;

    /**
     * 药品sku
     */
    private String sku;

    /**
     * 用法
     */
    private String usageDosage;

    /**
     * 用药频次
     */
    private String usageFrequency;

    /**
     * Kept as text rather than a number, like commission, so a caller must parse it before doing
     * any arithmetic; it starts null.
     */
    private String earnings;

    /**
     * 用药时间和方式
     */
    private String usageTimeAndMethod;

    /**
     * 描述备注
     */
    private String description;

    /**
     * 患者id
     */
    private String patientId;

    /*************云诊所药品字段**************/

    /**
     * 药品数量
     */
    private int number;

    /**
     * "commission": "4.00",
     */
    private String commission;


    /**
     * 已添加云药房
     */
    private boolean addedCloudPharmacy;

    /**
     * platformCode": "xxx",
     */
    private String platformCode;

    /**
     * cloudClinicPharmacyId": "xxx",
     */
    private String cloudClinicPharmacyId;

    /**
     * spuCode": "xxx",
     */
    private String spuCode;

    /**
     * spuName": "xxx",
     */
    private String spuName;

    /**
     * specCode": "xxx",
     */
    private String specCode;

    /**
     * imgUrl": "xxx",
     */
    private String imgUrl;


    /**
     * A plain int with no lower bound here; the separate stockEnough flag is not worked out from
     * this value anywhere in this class.
     */
    private int stock;//库存

    /**
     * 推荐价
     */
    private double recomPrice;

    /**
     * Together with highPrice, stored as a double that defaults to 0.0; this class does not
     * enforce any order between the two.
     */
    private double lowPrice;//低价

    private double highPrice;//高价


    /**
     * Price text kept as a String, unlike the double price fields around it, so nothing in this
     * class parses it.
     */
    private String adjustIntervalPrice;

    /**
     * Defaults to false and is read and written only through isAddedOftenUseMedicine and
     * setAddedOftenUseMedicine.
     */
    private boolean addedOftenUseMedicine;

    /**
     * 门诊价格
     */
    private double clinicPrice;

    /**
     * 诊疗费
     */
    private int diagnosisFee;

    /**
     * 药品满减 满多少件
     */
    private int fullCnt;


    /**
     * 药品满减 减多少件的免费
     */
    private int reductionCnt;


    /**
     * 是否是广告商品
     */
    private boolean ad;

    //库存是否满足
    private boolean stockEnough = true;


    /**
     * 受众限制文字提示，如：×0-3岁
     */
    private String restrictionsCaption;

    /**
     * 医保标识
     */
    private boolean insuranceFlag;

    /**
     * 是否受禁忌限制
     */
    private boolean restrictionsFlag;

    /**
     * 适应症
     */
    private String chronicDiseases;


    /**
     * 使用时长
     */
    private String productUsedDayInfo;


    /**
     * 性别
     */
    private String sexLimit;


    /**
     * 最小年龄
     */
    private int ageMin;
    /**
     * 最大年龄
     */
    private int ageMax;

    /**
     * Like overAgeMin below, an int that defaults to 0, the same as ageMin and ageMax; this class
     * stores it without relating it to those fields.
     */
    private int overAgeMax;

    private int overAgeMin;

    /**
     * 限药规则
     */
    private int rxUpperLimit;

    /**
     * 长处方限制天数
     */
    private int longRxLimit;


    /**
     * 二重及三重限制信息
     */
    private String longRxLimitItemInfo;


    /**
     * Defaults to false and changes only through setLongRxRule2Applied; nothing in this class
     * works it out from longRxLimit.
     */
    private boolean longRxRule2Applied;


    /**
     * 医保报销相关标识，默认0
     */
    private int reimburseBusId = 0;


    /**
     * 满减规则
     */
    private String fullReductionRule;


    /**
     * 剩余可购天数 默认0天
     */
    private int remainUsedDay;


    /**
     * 预计医保减的钱
     */
    private String expectInsuReduceMoney;


    /**
     * 优惠价格
     */
    private double reductionAmount;

    /**
     * 超量用药
     */
    private boolean openLongRxDosage;

    /**
     * 是否适宜剂量
     */
    private boolean appropriateDosage;

    /**
     * 中药厂商类型
     */
    private int chineseMedicineSupplierType;


    ///添加药品专用

    /**
     * 该商品是否处方药
     */
    private boolean rxFlag = false;

    /**
     * 药品禁忌症
     */
    private boolean prescriptionForbiddenEnable = false;


    /**
     * 限药规则提醒诊断
     */
    private String prescriptionForbiddenDiagnosis;

    /**
     * 浏览量
     */
    private int popularity = 0;

    /**
     * Set to false explicitly, which is the same value Java would give it.
     */
    private boolean notUseInsurance = false;

    public String getLongRxLimitItemInfo() {
        return longRxLimitItemInfo;
    }

    public void setLongRxLimitItemInfo(String longRxLimitItemInfo) {
        this.longRxLimitItemInfo = longRxLimitItemInfo;
    }

    public boolean isLongRxRule2Applied() {
        return longRxRule2Applied;
    }

    public void setLongRxRule2Applied(boolean longRxRule2Applied) {
        this.longRxRule2Applied = longRxRule2Applied;
    }

    /**
     * Returned as stored: 0 until set, and not checked here against number or amountPerSku.
     */
    public int getRxUpperLimit() {
        return rxUpperLimit;
    }

    public void setRxUpperLimit(int rxUpperLimit) {
        this.rxUpperLimit = rxUpperLimit;
    }

    public String getProductUsedDayInfo() {
        return productUsedDayInfo;
    }

    public void setProductUsedDayInfo(String productUsedDayInfo) {
        this.productUsedDayInfo = productUsedDayInfo;
    }

    public String getSexLimit() {
        return sexLimit;
    }

    public void setSexLimit(String sexLimit) {
        this.sexLimit = sexLimit;
    }

    public int getAgeMax() {
        return ageMax;
    }

    public void setAgeMax(int ageMax) {
        this.ageMax = ageMax;
    }

    public int getAgeMin() {
        return ageMin;
    }

    public void setAgeMin(int ageMin) {
        this.ageMin = ageMin;
    }

    public int getOverAgeMax() {
        return overAgeMax;
    }

    public void setOverAgeMax(int overAgeMax) {
        this.overAgeMax = overAgeMax;
    }

    public int getOverAgeMin() {
        return overAgeMin;
    }

    public void setOverAgeMin(int overAgeMin) {
        this.overAgeMin = overAgeMin;
    }

    public int getLongRxLimit() {
        return longRxLimit;
    }

    public void setLongRxLimit(int longRxLimit) {
        this.longRxLimit = longRxLimit;
    }

    /**
     * Starts at 0 from the field initialiser; the setter accepts any int.
     */
    public int getReimburseBusId() {
        return reimburseBusId;
    }

    public void setReimburseBusId(int reimburseBusId) {
        this.reimburseBusId = reimburseBusId;
    }

    public String getFullReductionRule() {
        return fullReductionRule;
    }

    public void setFullReductionRule(String fullReductionRule) {
        this.fullReductionRule = fullReductionRule;
    }

    public int getRemainUsedDay() {
        return remainUsedDay;
    }

    public void setRemainUsedDay(int remainUsedDay) {
        this.remainUsedDay = remainUsedDay;
    }

    public String getExpectInsuReduceMoney() {
        return expectInsuReduceMoney;
    }

    public void setExpectInsuReduceMoney(String expectInsuReduceMoney) {
        this.expectInsuReduceMoney = expectInsuReduceMoney;
    }

    public double getReductionAmount() {
        return reductionAmount;
    }

    public void setReductionAmount(double reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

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

    public boolean isRxFlag() {
        return rxFlag;
    }

    public void setRxFlag(boolean rxFlag) {
        this.rxFlag = rxFlag;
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


    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public int getDiagnosisFee() {
        return diagnosisFee;
    }

    public void setDiagnosisFee(int diagnosisFee) {
        this.diagnosisFee = diagnosisFee;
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

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    /**
     * A new bean returns true because the field starts true, and it stays true until
     * setStockEnough(false) is called; stock is never consulted.
     */
    public boolean isStockEnough() {
        return stockEnough;
    }

    public void setStockEnough(boolean stockEnough) {
        this.stockEnough = stockEnough;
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

    public String getChronicDiseases() {
        return chronicDiseases;
    }

    public void setChronicDiseases(String chronicDiseases) {
        this.chronicDiseases = chronicDiseases;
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

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Stored as text such as "2.0"; addDosage and reduceDosage parse it with Float.parseFloat, so
     * any non-numeric value other than empty or "null" makes them throw NumberFormatException.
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * addNumber and reduceNumber change this count in steps of one; setNumber stores any int, and
     * only reduceNumber floors it at zero.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public boolean isAddedCloudPharmacy() {
        return addedCloudPharmacy;
    }

    public void setAddedCloudPharmacy(boolean addedCloudPharmacy) {
        this.addedCloudPharmacy = addedCloudPharmacy;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getCloudClinicPharmacyId() {
        return cloudClinicPharmacyId;
    }

    public void setCloudClinicPharmacyId(String cloudClinicPharmacyId) {
        this.cloudClinicPharmacyId = cloudClinicPharmacyId;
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
     * This is the key equals compares on; when it is null, this bean equals none of the three
     * matched types, though it still equals itself by reference.
     */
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

    public double getClinicPrice() {
        return clinicPrice;
    }

    public void setClinicPrice(double clinicPrice) {
        this.clinicPrice = clinicPrice;
    }

    public boolean isAddedOftenUseMedicine() {
        return addedOftenUseMedicine;
    }

    public void setAddedOftenUseMedicine(boolean addedOftenUseMedicine) {
        this.addedOftenUseMedicine = addedOftenUseMedicine;
    }

    /**
     * Matches by specCode across three types: another RecordsBean,
     * AddDrugsData.DataBean.DrugInfoListBean, and
     * LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean. So List.indexOf or contains
     * called with a RecordsBean argument finds an element by drug code alone. For example, two
     * beans with specCode "A" are equal even when their number and prices differ.
     */
    @Override
    public boolean equals(Object obj) {
        // The same-reference check comes first, which keeps a bean with a null specCode equal to
        // itself.
        if (this == obj) return true;
        if (obj instanceof RecordsBean) {
            RecordsBean temp = (RecordsBean) obj;
            // Reads temp.specCode directly, which private access allows within the same class; a
            // null code on this side returns false even when the other side is also null.
            return getSpecCode() != null && getSpecCode().equals(temp.specCode);
        }

        if (obj instanceof AddDrugsData.DataBean.DrugInfoListBean) {
            AddDrugsData.DataBean.DrugInfoListBean temp =
                    (AddDrugsData.DataBean.DrugInfoListBean) obj;
            return getSpecCode() != null && getSpecCode().equals(temp.getSpecCode());
        }

        if (obj instanceof LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean) {
            LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean temp =
                    (LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean) obj;
            return getSpecCode() != null && getSpecCode().equals(temp.getSpecCode());
        }

        // Any other type falls through to the superclass implementation.
        return super.equals(obj);
    }

    /**
     * 过滤超过84天的商品，具体规则由扩展函数实现
     *
     * @param drugListBeans 待过滤的商品列表
     * @return List<RecordsBean>
     */
    public List<RecordsBean> filterOver84DayList(List<RecordsBean> drugListBeans) {
        // Passes this bean as the receiver and the list unchanged to the Kotlin function; that
        // function alone decides which items stay.
        return RecordsBeanExtensionsKt.filterOver84DayList(this, drugListBeans);
    }

    /**
     * 减少用法数量
     *
     * @param recordsBean recordsBean
     */
    public void reduceDosage(RecordsBean recordsBean) {
        // Works on the argument, not on this. An empty dosage, or the literal text "null", is
        // first replaced with "1.0", so after the subtraction it ends as "0.0".
        String dosage = recordsBean.getUsageDosage();
        if (StringUtils.isEmpty(dosage) || dosage.equals("null")) {
            recordsBean.setUsageDosage("1.0");
        }
        // Float arithmetic followed by string concatenation: "2.5" becomes 1.5f and is stored as
        // "1.5". No lower bound is applied here, so "0.5" gives "-0.5".
        float current = Float.parseFloat(recordsBean.getUsageDosage());
        recordsBean.setUsageDosage((current - 1.0f) + "");
    }

    /**
     * 增加用法数量
     *
     * @param recordsBean recordsBean
     */
    public void addDosage(RecordsBean recordsBean) {
        // Same shape as reduceDosage, again on the argument. Here the default written for an empty
        // or "null" dosage is "1.00", which parses to 1.0f, so the stored result is "2.0".
        String dosage = recordsBean.getUsageDosage();
        if (StringUtils.isEmpty(dosage) || dosage.equals("null")) {
            recordsBean.setUsageDosage("1.00");
        }
        // The result is re-formatted by float-to-string conversion, so an input of "1.50" comes
        // back as "2.5" and the original number of decimals is not kept.
        float current = Float.parseFloat(recordsBean.getUsageDosage());
        recordsBean.setUsageDosage((current + 1.0f) + "");
    }

    /**
     * 增加药品数量
     *
     * @param recordsBean recordsBean
     */
    public void addNumber(RecordsBean recordsBean) {
        // Increments the argument's count with no upper bound; for example 3 becomes 4.
        recordsBean.setNumber(recordsBean.getNumber() + 1);
    }

    /**
     * 减少药品数量
     *
     * @param recordsBean recordsBean
     */
    public void reduceNumber(RecordsBean recordsBean) {
        // Decrements first and then clamps: 0 becomes -1 and is reset to 0, while 3 simply becomes
        // 2.
        recordsBean.setNumber(recordsBean.getNumber() - 1);
        if (recordsBean.getNumber() < 0) {
            recordsBean.setNumber(0);
        }
    }

}
