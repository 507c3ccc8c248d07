/*
 * Models the response for the details of a previous prescription as a wrapper holding a status
 * code, a message and one DataBean payload. DataBean carries the patient, doctor, audit, signature
 * and medical-record fields, plus a DrugsBean that holds a list of DrugListBean items. All four
 * classes implement Serializable, so a whole response can be written with Java object streams.
 * DataBean takes over its own serialization because six of its fields are Gson JsonElement trees.
 * writeObject clears those six fields, lets default serialization write everything else, restores
 * the fields and then appends each tree as JSON text. readObject reads the same data back in the
 * same order and parses the text again, with setJsonFields fixing which array slot maps to which
 * field.
 */
package com.zenrilix.common.network.entiry.prescription;

import com.google.gson.JsonElement;

import java.io.Serializable;
import java.util.List;

/**
 * @ describe 上次处方详情
 */
public class LastPrescriptionDetailData implements Serializable {

    /**
     * Status code of the response. Because it is a primitive int, it reads 0 until set, so an
     * unset code cannot be told apart from a code that really is 0.
     */
    private int code;
    /**
     * Payload of the response. It stays null until set, so callers of getData must check for null
     * before reading any prescription field.
     */
    private DataBean data;
    /**
     * Message text of the response. It is null until set, and no method here reads or checks it.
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
     * Holds one prescription record: patient and doctor identity, audit and signing state,
     * medical-record images and the drug section. Its writeObject and readObject methods replace
     * plain default serialization, so any new JsonElement field must also be added to the json
     * array and to setJsonFields, or it will be lost.
     */
    public static class DataBean implements Serializable {
        /**
         * patientId -- 患者ID
         * patientName -- 用药人
         * doctorId -- 开方医生ID
         * doctorName -- 开方医生
         * diagnosisFee -- 诊断费
         * authenticationFlag --是否更换认证医生 1:有可签字的认证医生 0: 无可签字认证医生
         * productOrderNo --订单号
         * createTime -- 创建时间
         * dispensing -- 调剂
         * dispensingImg --调剂电子签名
         * auditDeployment -- 复核
         * auditDeploymentImg -- 复核电子签名
         * deployer -- 审方
         * deployerImg -- 审方电子签名
         * addCommonPrescription -- 是否是常用处方
         * stockEnough -- 处方是否有货
         * clinicalDiagnosis -- 临床诊断和检出症状
         * openRxAuditDesc -- 不通过原因
         * openRxDoctorName -- 医师姓名
         * openRxDoctorSignature -- 电子签名
         * openRxAuditStatus -- 0 开方处方是正常显示   3 代表不通过
         */

        private String orderNo;
        /**
         * Patient age and gender are primitive ints, so a value that was never set reads as 0, not
         * null.
         */
        private int patientAge;
        private int patientGender;
        private String patientId;
        private String patientName;
        private int rxFromClinic; // 0才可以展示此时处方的签字医生
        private String preRxNo;//老处方没有此字段{复诊长期处方用药处方唯一标识}
        private String prePrescriptionNo; // {复诊长期处方用药处方唯一标识}
        private String relaLoginPatientId;
        private int month;//是否长期处方  0  临时处方  1 长期处方
        private String doctorId;
        private String doctorName;
        private String doctorSignature;
        private int drugType;//  2 中药处方  1 西药处方
        /**
         * Drug section of this prescription. It may be null, so check it before reaching drugList
         * through getDrugs.
         */
        private DrugsBean drugs;
        /**
         * Whole-number fee held as an int, so no fractional part can be stored in this field.
         */
        private int diagnosisFee;
        private int status;
        private int buyDrugsRequireType;
        //单名处方的名字
        private String prescriptionName;
        /**
         * Boxed Long, unlike the int fields around it, so it can be null. Unboxing it into a
         * primitive long without a null check throws NullPointerException.
         */
        private Long prescriptionNo;
        //是否可更换认证医生
        private boolean authenticationFlag = false;

        // 审方信息字段开始
        private int auditStatus; // 0-无审方信息 1-审方异常 2-审方通过
        private String auditDrName; // 审方药师名字
        /**
         * Primitive long, so a missing pharmacist id reads as 0, not null.
         */
        private long auditDrId; // 审方药师id
        private String auditDesc; // 审方异常原因
        private String auditExpireTime; // 审方时间
        // 审方信息字段结束

        private int openRxAuditStatus;//开方显示签字信息 0 签字时候查看审核状态身份 正常药师代替 认证药师 认证的药师,0 不能使用默认签字的
        private String openRxAuditDesc;//开方异常原因
        private String openRxDoctorName;
        private String openRxDoctorSignature;
        private String openRxDrId;

        /**
         * Returns the boxed value, which is null when never set. Comparing it with a primitive int
         * unboxes it, and that throws NullPointerException on null, so check for null or use
         * equals.
         */
        public Integer getLongRxEvaluationStatus() {
            return longRxEvaluationStatus;
        }

        public void setLongRxEvaluationStatus(Integer longRxEvaluationStatus) {
            this.longRxEvaluationStatus = longRxEvaluationStatus;
        }

        /**
         * 复诊续方 0-不需要运营干预 1-需要运营干预
         */
        private Integer longRxEvaluationStatus;

        public String getSurveyId() {
            return surveyId;
        }

        public void setSurveyId(String surveyId) {
            this.surveyId = surveyId;
        }

        private String surveyId;//问卷 id

        public String getPreRxNo() {
            return preRxNo;
        }

        public void setPreRxNo(String preRxNo) {
            this.preRxNo = preRxNo;
        }

        public String getPrePrescriptionNo() {
            return prePrescriptionNo;
        }

        public void setPrePrescriptionNo(String prePrescriptionNo) {
            this.prePrescriptionNo = prePrescriptionNo;
        }

        /**
         * Returns the boxed Integer, which stays null until set. Unboxing needs a null check for
         * the same reason as with getLongRxEvaluationStatus.
         */
        public Integer getOpenRxType() {
            return openRxType;
        }

        public void setOpenRxType(Integer openRxType) {
            this.openRxType = openRxType;
        }

        /**
         * Boxed so that the absent case can be held as null, as the field comment describes,
         * rather than defaulting to 0.
         */
        private Integer openRxType; //处方类型1：复诊长期处方，默认为空，原其它处方
        private String rxStrategyWarnMsg;// 数据依照规范处理中的数据
        /**
         * Primitive flags in this group read false until set. A false value therefore cannot be
         * told apart from a value that was never assigned.
         */
        private boolean addCommonPrescription;

        private String auditDeployment;//复核
        private String auditDeploymentImg;
        private String deployer;//审方
        private String deployerImg;
        private String dispensing;//调剂
        private String dispensingImg;
        private boolean stockEnough;//处方是否有货
        /**
         * Creation time is kept as a String exactly as delivered. No parsing or format check
         * happens in this class.
         */
        private String createTime; // 创建时间
        public String getRxStrategyWarnMsg() {
            return rxStrategyWarnMsg;
        }

        public void setRxStrategyWarnMsg(String rxStrategyWarnMsg) {
            this.rxStrategyWarnMsg = rxStrategyWarnMsg;
        }

        public String getRelaLoginPatientId() {
            return relaLoginPatientId;
        }

        public void setRelaLoginPatientId(String relaLoginPatientId) {
            this.relaLoginPatientId = relaLoginPatientId;
        }

        public int getRxFromClinic() {
            return rxFromClinic;
        }

        public void setRxFromClinic(int rxFromClinic) {
            this.rxFromClinic = rxFromClinic;
        }

        /**
         * The field keeps the "is" prefix, while the setter drops it. The accessor pair therefore
         * exposes the property as medicationSuggestion, not isMedicationSuggestion.
         */
        public boolean isMedicationSuggestion() {
            return isMedicationSuggestion;
        }

        public void setMedicationSuggestion(boolean medicationSuggestion) {
            isMedicationSuggestion = medicationSuggestion;
        }

        public String getOpenRxDoctorName() {
            return openRxDoctorName;
        }

        public void setOpenRxDoctorName(String openRxDoctorName) {
            this.openRxDoctorName = openRxDoctorName;
        }

        public String getOpenRxDoctorSignature() {
            return openRxDoctorSignature;
        }

        public void setOpenRxDoctorSignature(String openRxDoctorSignature) {
            this.openRxDoctorSignature = openRxDoctorSignature;
        }

        public String getOpenRxDrId() {
            return openRxDrId;
        }

        public void setOpenRxDrId(String openRxDrId) {
            this.openRxDrId = openRxDrId;
        }

        public int getOpenRxAuditStatus() {
            return openRxAuditStatus;
        }

        public void setOpenRxAuditStatus(int openRxAuditStatus) {
            this.openRxAuditStatus = openRxAuditStatus;
        }

        public String getOpenRxAuditDesc() {
            return openRxAuditDesc;
        }

        public void setOpenRxAuditDesc(String openRxAuditDesc) {
            this.openRxAuditDesc = openRxAuditDesc;
        }

        /**
         * Primitive boolean, so it reads false until setMedicationSuggestion is called.
         */
        private boolean isMedicationSuggestion; //是否是用药建议处方
        private String medicationSuggestionRefuseTitle; //用药建议没有提交,页面提示文案
        private String chronicDiseName; //长期处方药⽤于治疗哪个疾病和状态（未选择长期处方药也有疾病，根据选中诊断赋值）
        //存的是 prescriptionRefuseTitle+“|”+orderDrugRemark+“|”+acceptSuggestRemark
        private List<String> medicationSuggestionRefuseReasonList; //用药建议没有提交,页面提示文案

        public String getMedicationSuggestionRefuseTitle() {
            return medicationSuggestionRefuseTitle;
        }

        public void setMedicationSuggestionRefuseTitle(String medicationSuggestionRefuseTitle) {
            this.medicationSuggestionRefuseTitle = medicationSuggestionRefuseTitle;
        }

        public String getChronicDiseName() {
            return chronicDiseName;
        }

        public void setChronicDiseName(String chronicDiseName) {
            this.chronicDiseName = chronicDiseName;
        }

        /**
         * Returns the stored list reference itself, not a copy. Changes made through the returned
         * list change this object, and the result is null until a list is set.
         */
        public List<String> getMedicationSuggestionRefuseReasonList() {
            return medicationSuggestionRefuseReasonList;
        }

        /**
         * Stores the caller's list reference directly. Later changes the caller makes to that list
         * show up here too.
         */
        public void setMedicationSuggestionRefuseReasonList(List<String> medicationSuggestionRefuseReasonList) {
            this.medicationSuggestionRefuseReasonList = medicationSuggestionRefuseReasonList;
        }

        /**
         * Same naming pattern as isMedicationSuggestion: the field and getter keep "is", while the
         * setter is setSupplementUpload.
         */
        private boolean isSupplementUpload;

        public boolean isSupplementUpload() {
            return isSupplementUpload;
        }

        public void setSupplementUpload(boolean supplementUpload) {
            isSupplementUpload = supplementUpload;
        }

        /**
         * These six fields are raw Gson trees rather than typed beans. writeObject and readObject
         * move them through the stream as JSON text, in the fixed order defined by setJsonFields.
         */
        private com.google.gson.JsonElement medicalRecordPictures; // 首次上传病历图集合
        private com.google.gson.JsonElement supplementMedicalRecordPictures; // 补充的处方病历图集合

        /**
         * The JsonElement getters return the live trees held by this object. Mutating a returned
         * tree changes this object, and each getter returns null when its field is absent.
         */
        public com.google.gson.JsonElement getMedicalRecordPictures() {
            return medicalRecordPictures;
        }

        public com.google.gson.JsonElement getSupplementMedicalRecordPictures() {
            return supplementMedicalRecordPictures;
        }

        /**
         * This class has no setters for the six JsonElement fields. They receive values only
         * through setJsonFields or through whatever builds the object from outside.
         */
        public com.google.gson.JsonElement getSupplementMedicalRecordPictureList() {
            return supplementMedicalRecordPictureList;
        }

        public com.google.gson.JsonElement getSupplementMedicalRecordList() {
            return supplementMedicalRecordList;
        }

        public com.google.gson.JsonElement getCaseBookList() {
            return caseBookList;
        }

        public com.google.gson.JsonElement getMedicalRecordPictureList() {
            return medicalRecordPictureList;
        }

        private com.google.gson.JsonElement supplementMedicalRecordPictureList; // 补充的处方病历信息图集合
        private com.google.gson.JsonElement supplementMedicalRecordList; // 补充的处方病历信息集合
        private com.google.gson.JsonElement caseBookList; // 首次上传参照知识库k列表 可能为空
        private com.google.gson.JsonElement medicalRecordPictureList; // 首次上传病历信息图列表 可能为空

        /**
         * Custom serialization hook that the object stream calls in place of plain default
         * writing. It writes the regular fields first, then six extra objects, each either a
         * String or null, one per JsonElement field.
         */
        private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
            // Snapshot of the six JSON fields in setJsonFields order. This order is the stream
            // order, so it must stay aligned with readObject and setJsonFields.
            JsonElement[] json = {medicalRecordPictures, supplementMedicalRecordPictures,
                    supplementMedicalRecordPictureList, supplementMedicalRecordList, caseBookList, medicalRecordPictureList};
            // Clears all six fields so that defaultWriteObject writes null for each one instead of
            // the JsonElement objects themselves.
            setJsonFields(new JsonElement[json.length]);
            // The finally block puts the original trees back even when defaultWriteObject throws.
            // A failed write therefore leaves this in-memory object unchanged.
            try {
                out.defaultWriteObject();
            } finally {
                setJsonFields(json);
            }
            // Each tree is written as its JSON text after the default fields, and null stays null.
            // For example, a JsonArray holding "a.jpg" is written as the String ["a.jpg"].
            for (JsonElement element : json) {
                out.writeObject(element == null ? null : element.toString());
            }
        }

        /**
         * Mirrors writeObject. Default fields come first, then exactly six objects, and each is
         * either parsed back into a tree or left null.
         */
        private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
            // Must run before the extra reads, because the six strings follow the default field
            // data in the stream. At this point the six JSON fields hold null, since writeObject
            // cleared them before writing.
            in.defaultReadObject();
            // Six slots, one for each string that writeObject appended. The count has to match the
            // length of the json array built there.
            JsonElement[] json = new JsonElement[6];
            for (int i = 0; i < json.length; i++) {
                // The cast to String holds because writeObject wrote only Strings or nulls at
                // these positions. A stream with a different layout would fail here with
                // ClassCastException.
                String text = (String) in.readObject();
                // JsonParser.parseString rebuilds the tree from its text, so a field written as
                // ["a.jpg"] comes back as a one-element JsonArray. Malformed text makes
                // parseString throw JsonSyntaxException.
                json[i] = text == null ? null : com.google.gson.JsonParser.parseString(text);
            }
            // Assigns all six parsed trees at once, using the same index-to-field mapping that
            // writeObject relied on.
            setJsonFields(json);
        }

        /**
         * The only place that maps an array index to a field. Slots 0 through 5 define the order
         * used by both writeObject and readObject, so reordering them changes the serialized form.
         * The array needs at least six elements, or ArrayIndexOutOfBoundsException is thrown.
         */
        private void setJsonFields(JsonElement[] json) {
            medicalRecordPictures = json[0];
            supplementMedicalRecordPictures = json[1];
            supplementMedicalRecordPictureList = json[2];
            supplementMedicalRecordList = json[3];
            caseBookList = json[4];
            medicalRecordPictureList = json[5];
        }

        public String getAuditDrName() {
            return auditDrName;
        }

        public void setAuditDrName(String auditDrName) {
            this.auditDrName = auditDrName;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditDesc() {
            return auditDesc;
        }

        public void setAuditDesc(String auditDesc) {
            this.auditDesc = auditDesc;
        }

        public long getAuditDrId() {
            return auditDrId;
        }

        public void setAuditDrId(long auditDrId) {
            this.auditDrId = auditDrId;
        }

        public String getAuditExpireTime() {
            return auditExpireTime;
        }

        public void setAuditExpireTime(String auditExpireTime) {
            this.auditExpireTime = auditExpireTime;
        }

        /**
         * rxDoctorName and rxDoctorSignature are plain stored values. Nothing in this class fills
         * them from doctorName, doctorSignature or the openRx fields.
         */
        public String getRxDoctorName() {
            return rxDoctorName;
        }

        public void setRxDoctorName(String rxDoctorName) {
            this.rxDoctorName = rxDoctorName;
        }

        public String getRxDoctorSignature() {
            return rxDoctorSignature;
        }

        public void setRxDoctorSignature(String rxDoctorSignature) {
            this.rxDoctorSignature = rxDoctorSignature;
        }

        private String rxDoctorName;
        private String rxDoctorSignature;

        public String getDoctorSignature() {
            return doctorSignature;
        }

        public void setDoctorSignature(String doctorSignature) {
            this.doctorSignature = doctorSignature;
        }

        public String getPrescriptionName() {
            return prescriptionName;
        }

        public void setPrescriptionName(String prescriptionName) {
            this.prescriptionName = prescriptionName;
        }

        /**
         * May return null, because prescriptionNo is a boxed Long with no default.
         */
        public Long getPrescriptionNo() {
            return prescriptionNo;
        }

        public void setPrescriptionNo(Long prescriptionNo) {
            this.prescriptionNo = prescriptionNo;
        }

        /**
         * Returns false unless a value was set, since the field initializer also gives false.
         */
        public boolean isAuthenticationFlag() {
            return authenticationFlag;
        }

        public void setAuthenticationFlag(boolean authenticationFlag) {
            this.authenticationFlag = authenticationFlag;
        }

        public int getDiagnosisFee() {
            return diagnosisFee;
        }

        public void setDiagnosisFee(int diagnosisFee) {
            this.diagnosisFee = diagnosisFee;
        }

        private String chronicDiseCode;

        public String getChronicDiseCode() {
            return chronicDiseCode;
        }

        public void setChronicDiseCode(String chronicDiseCode) {
            this.chronicDiseCode = chronicDiseCode;
        }

        public int getProductOrderStatus() {
            return productOrderStatus;
        }

        public void setProductOrderStatus(int productOrderStatus) {
            this.productOrderStatus = productOrderStatus;
        }

        /**
         * Primitive int, so an order status that was never set reads as 0.
         */
        private int productOrderStatus;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getBuyDrugsRequireType() {
            return buyDrugsRequireType;
        }

        public void setBuyDrugsRequireType(int buyDrugsRequireType) {
            this.buyDrugsRequireType = buyDrugsRequireType;
        }


        public String getProductOrderNo() {
            return productOrderNo;
        }

        public void setProductOrderNo(String productOrderNo) {
            this.productOrderNo = productOrderNo;
        }

        /**
         * Order number stored as a String. It is separate from orderNo, and no method here links
         * the two.
         */
        private String productOrderNo;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDispensing() {
            return dispensing;
        }

        public void setDispensing(String dispensing) {
            this.dispensing = dispensing;
        }

        public String getDispensingImg() {
            return dispensingImg;
        }

        public void setDispensingImg(String dispensingImg) {
            this.dispensingImg = dispensingImg;
        }

        public String getAuditDeployment() {
            return auditDeployment;
        }

        public void setAuditDeployment(String auditDeployment) {
            this.auditDeployment = auditDeployment;
        }

        public String getAuditDeploymentImg() {
            return auditDeploymentImg;
        }

        public void setAuditDeploymentImg(String auditDeploymentImg) {
            this.auditDeploymentImg = auditDeploymentImg;
        }

        public String getDeployer() {
            return deployer;
        }

        public void setDeployer(String deployer) {
            this.deployer = deployer;
        }

        public String getDeployerImg() {
            return deployerImg;
        }

        public void setDeployerImg(String deployerImg) {
            this.deployerImg = deployerImg;
        }

        public boolean isAddCommonPrescription() {
            return addCommonPrescription;
        }

        public void setAddCommonPrescription(boolean addCommonPrescription) {
            this.addCommonPrescription = addCommonPrescription;
        }

        public boolean isStockEnough() {
            return stockEnough;
        }

        public void setStockEnough(boolean stockEnough) {
            this.stockEnough = stockEnough;
        }

        /**
         * Free-text diagnosis stored as a single String, with no splitting or validation in this
         * class.
         */
        private String clinicalDiagnosis;

        public String getClinicalDiagnosis() {
            return clinicalDiagnosis;
        }

        public void setClinicalDiagnosis(String clinicalDiagnosis) {
            this.clinicalDiagnosis = clinicalDiagnosis;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public int getDrugType() {
            return drugType;
        }

        public void setDrugType(int drugType) {
            this.drugType = drugType;
        }

        public DrugsBean getDrugs() {
            return drugs;
        }

        public void setDrugs(DrugsBean drugs) {
            this.drugs = drugs;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(int patientAge) {
            this.patientAge = patientAge;
        }

        public int getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(int patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        /**
         * Boxed Long that is null until set. Its type differs from patientId, which is a String,
         * so the two cannot be compared directly.
         */
        public Long getInquiryPatientId() {
            return inquiryPatientId;
        }

        public void setInquiryPatientId(Long inquiryPatientId) {
            this.inquiryPatientId = inquiryPatientId;
        }

        private Long inquiryPatientId;

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        /**
         * Drug section of a prescription: overall dosage and usage text, plus drugList with one
         * DrugListBean per drug item.
         */
        public static class DrugsBean implements Serializable {

            /**
             * Primitive int, so an unset total dosage reads as 0.
             */
            private int totalDosage;
            private String usageDosage; // 用法
            private String usageFrequency; // 频次
            private String usageTimeAndMethod; // 代煎/中药代煎
            private String description;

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


            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Returns the stored list reference, or null when none was set. Callers iterating it
             * must check for null first.
             */
            public List<DrugListBean> getDrugList() {
                return drugList;
            }

            public void setDrugList(List<DrugListBean> drugList) {
                this.drugList = drugList;
            }

            /**
             * The list is neither created nor copied here. Whatever reference was set, including
             * null, is what getDrugList returns.
             */
            private List<DrugListBean> drugList;

            /**
             * One drug item: quantity, stock, several price values, usage text, and the flags for
             * promotions, restrictions and signing.
             */
            public static class DrugListBean implements Serializable {

                private String adjustIntervalPrice;
                /**
                 * amount and amountPerSku are independent stored ints. No method here computes one
                 * from the other.
                 */
                private int amount;
                private int amountPerSku;
                private String commission;
                private String commonName;
                private String description;
                private String imgUrl;
                /**
                 * Prices are held as double values, and earnings and commission as Strings.
                 * Arithmetic across them needs explicit parsing first.
                 */
                private double lowPrice;
                private String platformCode;
                private double recomPrice;
                private String sku;
                private String specCode;
                private String usageDosage;
                private String usageFrequency;
                private String usageTimeAndMethod;
                private int stock;// 库存信息
                private boolean stockEnough;// 库存是否充足
                private String spuCode;
                private double highPrice;
                private String earnings;//收益
                private String spuName;
                private double clinicPrice; // '诊疗价'

                /**
                 * List reference that stays null until set, and getChronicNames returns it
                 * uncopied.
                 */
                private List<String> chronicNames;

                private boolean insuranceFlag; //是否支持惠民保
                private boolean restrictionsFlag; // 是否支持限免
                private String restrictionsCaption; // 限免估算金额提示
                private double reductionPrice; // 减免信息，元面单位
                /**
                 * reductionCnt and fullCnt are plain ints that default to 0. No method here
                 * combines them with reductionPrice.
                 */
                private int reductionCnt; // 减免信息
                private int fullCnt; // 减免信息

                public boolean isAppropriateDosage() {
                    return appropriateDosage;
                }

                public void setAppropriateDosage(boolean appropriateDosage) {
                    this.appropriateDosage = appropriateDosage;
                }

                /**
                 * Primitive boolean, so it reads false until set.
                 */
                private boolean appropriateDosage; // 给大家生成的处方 复诊返回了是否可以给签名
                private int chineseMedicineSupplierType;//中药商家类型 1 线上 0线下
                /**
                 * Held as a String, so the "0" named in the field comment must be compared as text
                 * with equals("0"), not as a number.
                 */
                private  String prescriptionForbiddenDiagnosis;//判断是否对应限制用药，用药限制 0 正常的
                private  boolean prescriptionForbiddenEnable;//判断是否开启签字 true false
                /**
                 * Only the boolean is stored here. The positiveDrugsAmount check described in the
                 * field comment is not performed anywhere in this class.
                 */
                private boolean openLongRxDosage; // 0签字时候查看是否展示：除了处方属于用药建议处方外，都需要判断positiveDrugsAmount>0，才显示入口，否则不显示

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

                public String getCommonName() {
                    return commonName;
                }

                public void setCommonName(String commonName) {
                    this.commonName = commonName;
                }

                public String getSpuCode() {
                    return spuCode;
                }

                public void setSpuCode(String spuCode) {
                    this.spuCode = spuCode;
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

                public boolean isStockEnough() {
                    return stockEnough;
                }

                public void setStockEnough(boolean stockEnough) {
                    this.stockEnough = stockEnough;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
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
                 * Builds a debug string from 21 of the fields. commonName, chronicNames, the
                 * reduction, restriction and insurance fields and the signing flags are left out,
                 * so two items that differ only in those fields print the same.
                 */
                @Override
                public String toString() {
                    // String concatenation prints a null String field as null inside the quotes,
                    // so a null imgUrl shows as imgUrl='null', the same as the literal text null.
                    return "DrugListBean{" +
                            "amount=" + amount +
                            ", description='" + description + '\'' +
                            ", imgUrl='" + imgUrl + '\'' +
                            ", spuName='" + spuName + '\'' +
                            ", platformCode='" + platformCode + '\'' +
                            ", recomPrice=" + recomPrice +
                            ", clinicPrice=" + clinicPrice +
                            ", sku='" + sku + '\'' +
                            ", specCode='" + specCode + '\'' +
                            ", usageDosage='" + usageDosage + '\'' +
                            ", usageFrequency='" + usageFrequency + '\'' +
                            ", usageTimeAndMethod='" + usageTimeAndMethod + '\'' +
                            ", stock=" + stock +
                            ", stockEnough=" + stockEnough +
                            ", spuCode='" + spuCode + '\'' +
                            ", adjustIntervalPrice='" + adjustIntervalPrice + '\'' +
                            ", commission='" + commission + '\'' +
                            ", amountPerSku=" + amountPerSku +
                            ", lowPrice=" + lowPrice +
                            ", highPrice=" + highPrice +
                            ", earnings='" + earnings + '\'' +
                            '}';
                }
            }
        }
    }
}
