/*
 * Holds one JSON payload of order and case numbers, patient and prescription data, drug lists,
 * prices and prescribing-audit fields, mapped by Gson field names and Serializable as a whole.
 * Some fields are public and read directly, others private behind getters and setters. Nothing is
 * computed; each accessor only stores or returns its field.
 */
package com.zenrilix.doctorapp.im.helper.bean;

import com.google.gson.annotations.SerializedName;
import com.zenrilix.doctorapp.im.helper.CustomMessage;

import java.io.Serializable;
import java.util.List;

public class AllBean implements Serializable {
    /**
     * url, path and appId have no getters or setters and are used only as public fields.
     */
    public String url;
    
    public String path;
    public String appId;
    public String orderNo;
    public String caseNo;
    public String type;
    /**
     * Gson matches JSON keys to field names exactly, so this reads the key inquiryNO with that
     * capitalisation.
     */
    public String inquiryNO;
    /**
     * A primitive int, so it stays 0 when the key is absent; the same holds for inquiryType,
     * drugType and dosageCount.
     */
    public int isNew;
    /**
     * Fees and prices such as this and originalPrice are Strings, so amounts are kept as text and
     * any arithmetic is left to callers.
     */
    public String registrationFee;
    public String caseType;
    public String illnessDesc;
    
    /**
     * CountDataBean is itself Serializable, so this nested object is written along with the bean.
     */
    public CountDataBean countData;
    
    public String caseComplaint;
    
    public String cases;
    
    public PatientBean patient;
    
    public PrescriptionBean prescription;
    
    /**
     * getListDrug and getDrugs return the stored lists themselves, so changes made through them
     * change this bean.
     */
    public List<DrugPurchaseRequestData> listDrug;//开药单价格
    
    private String subTitle;//未开药副标题文案
    private String originalPrice;//未开药订单原价金额
    
    private int inquiryType;//问诊类型
    
    public String drugsDesc;//药品描述
    
    private List<PrescriptionBean.DrugBean> drugs;//药品信息
    
    private int drugType;//药品状态
    
    private int dosageCount;//开药剂量
    
    private String title;//未开药订单标题文案
    
    /**
     * Java serialization of this bean succeeds only if these Record objects, like every other
     * nested value, are Serializable too.
     */
    private List<CustomMessage.Record> record;
    
    /**
     * Boolean and Integer fields stay null when their key is absent, so callers must check before
     * unboxing. This field keeps the is prefix while its accessors drop it, and Gson still reads
     * the key isSelfEmployedDoctorProxyOpenRx.
     */
    private Boolean isSelfEmployedDoctorProxyOpenRx;
    private String openRxAuditDesc;
    private Integer openRxType;
    /**
     * Gson reads this field from either openRxAuditStatus or openAuditStatus and writes it back as
     * openRxAuditStatus.
     */
    @SerializedName(alternate = {"openAuditStatus"}, value = "openRxAuditStatus")
    private Integer openRxAuditStatus;
    
    public String getInquiryNO() {
        return inquiryNO;
    }
    
    public void setInquiryNO(String inquiryNO) {
        this.inquiryNO = inquiryNO;
    }
    
    public Integer getOpenRxAuditStatus() {
        return openRxAuditStatus;
    }
    
    public void setOpenRxAuditStatus(Integer openRxAuditStatus) {
        this.openRxAuditStatus = openRxAuditStatus;
    }
    
    public Integer getOpenRxType() {
        return openRxType;
    }
    
    public void setOpenRxType(Integer openRxType) {
        this.openRxType = openRxType;
    }
    
    public String getOpenRxAuditDesc() {
        return openRxAuditDesc;
    }
    
    public void setOpenRxAuditDesc(String openRxAuditDesc) {
        this.openRxAuditDesc = openRxAuditDesc;
    }
    
    public Boolean getSelfEmployedDoctorProxyOpenRx() {
        return isSelfEmployedDoctorProxyOpenRx;
    }
    
    public void setSelfEmployedDoctorProxyOpenRx(Boolean selfEmployedDoctorProxyOpenRx) {
        isSelfEmployedDoctorProxyOpenRx = selfEmployedDoctorProxyOpenRx;
    }
    
    public List<CustomMessage.Record> getRecord() {
        return record;
    }
    
    public void setRecord(List<CustomMessage.Record> record) {
        this.record = record;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getSubTitle() {
        return subTitle;
    }
    
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
    
    public String getOriginalPrice() {
        return originalPrice;
    }
    
    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
    
    public int getInquiryType() {
        return inquiryType;
    }
    
    public void setInquiryType(int inquiryType) {
        this.inquiryType = inquiryType;
    }
    
    public String getDrugsDesc() {
        return drugsDesc;
    }
    
    public void setDrugsDesc(String drugsDesc) {
        this.drugsDesc = drugsDesc;
    }
    
    public List<PrescriptionBean.DrugBean> getDrugs() {
        return drugs;
    }
    
    public int getDosageCount() {
        return dosageCount;
    }
    
    public void setDosageCount(int dosageCount) {
        this.dosageCount = dosageCount;
    }
    
    public int getDrugType() {
        return drugType;
    }
    
    public void setDrugType(int drugType) {
        this.drugType = drugType;
    }
    
    public void setDrugs(List<PrescriptionBean.DrugBean> drugs) {
        this.drugs = drugs;
    }
    
    public String getCaseComplaint() {
        return caseComplaint;
    }
    
    public void setCaseComplaint(String caseComplaint) {
        this.caseComplaint = caseComplaint;
    }
    
    public List<DrugPurchaseRequestData> getListDrug() {
        return listDrug;
    }
    
    public void setListDrug(List<DrugPurchaseRequestData> listDrug) {
        this.listDrug = listDrug;
    }
    
    public String getCases() {
        return cases;
    }
    
    public void setCases(String cases) {
        this.cases = cases;
    }
    
    public int getIsNew() {
        return isNew;
    }
    
    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
    
    public PatientBean getPatient() {
        return patient;
    }
    
    public void setPatient(PatientBean patient) {
        this.patient = patient;
    }
    
    public PrescriptionBean getPrescription() {
        return prescription;
    }
    
    public void setPrescription(PrescriptionBean prescription) {
        this.prescription = prescription;
    }
    
    public CountDataBean getCountData() {
        return countData;
    }
    
    public void setCountData(CountDataBean countData) {
        this.countData = countData;
    }
    
    public String getOrderNo() {
        return orderNo;
    }
    
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    
    public String getCaseNo() {
        return caseNo;
    }
    
    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }
    
    public String getRegistrationFee() {
        return registrationFee;
    }
    
    public void setRegistrationFee(String registrationFee) {
        this.registrationFee = registrationFee;
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public String getCaseType() {
        return caseType;
    }
    
    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }
    
    public String getIllnessDesc() {
        return illnessDesc;
    }
    
    public void setIllnessDesc(String illnessDesc) {
        this.illnessDesc = illnessDesc;
    }
}
