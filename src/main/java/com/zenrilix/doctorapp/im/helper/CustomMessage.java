/*
 * One Gson-mapped payload shared by every custom card. Readers check type and then read only the
 * fields that card fills, while the other fields keep their Java defaults (null, 0 or false).
 * Public fields can be set directly when a message is built. Private fields are exposed only
 * through getters, so only reflection fills them, as Gson does. The nested types implement
 * Serializable too, because Java serialization of the outer object also writes patient,
 * prescrInfo, extensionData and categories, and it would throw NotSerializableException on any of
 * them that was not serializable.
 */
package com.zenrilix.doctorapp.im.helper;

import com.google.gson.annotations.SerializedName;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;

import java.io.Serializable;
import java.util.List;

/**
 * 自定义消息体：V2TIM 自定义消息的 data 字段（Gson JSON）。
 * One class for every card type: "type" tells the card, the other fields are those the card of
 * that type carries (absent ones stay null / 0). Serializable because it is passed in an Intent.
 */
public class CustomMessage implements Serializable {

    /** Data of the tip sent when the doctor makes the consultation free (drawn as a type 5012 tip). */
    public static final String TYPE_INQUIRY_FREE_TIP = "{\"type\":\"5012\",\"text\":\"医生已为您开启免费沟通\"}";

    /**
     * Format version; it stays 0 unless the JSON sets it.
     */
    public int version = 0;
    /**
     * Kept as a string, so type checks must compare strings such as "5012", not ints.
     */
    public String type;
    public String role;
    public String description;

    /** Business data of the card; allBean is the older key for the same data. */
    public AllBean data;
    /**
     * Declared as Object, so Gson fills it with generic maps, lists and numbers rather than an
     * AllBean, and readers must convert it themselves.
     */
    public Object allBean;

    /**
     * groupID and groupId are separate keys. Gson matches names exactly, so a message may carry
     * either one and readers must check both.
     */
    public String groupID;
    public String groupId;
    public String conversationGroupID;
    public String conversationUserID;

    /**
     * Order number, inquiry number and price are strings, so they are kept as text with no numeric
     * parsing.
     */
    public String orderNo;
    public String inquiryNo;
    public String patientId;
    public String patientName;
    public String actualPrice;
    public String doctorType;
    public String text;

    private String title;
    private String content;
    private String summary;
    private String warn;
    private String url;
    private String icon;
    private String avatarUrl;
    private String intro;
    private String patientAge;
    private String patientSex;
    private String month;
    /**
     * Defaults to 0 when the key is absent, so a status of 0 cannot be told apart from a missing
     * one.
     */
    private int status;
    /**
     * Both fees are doubles and read 0.0 when the key is absent.
     */
    private double refundFee;
    private double registrationFee;
    private int drugType;
    private int dosesCount;
    /**
     * Gson maps this by field name, so the JSON key must be isSetFee, and a missing key reads
     * false.
     */
    private boolean isSetFee;
    private String doctorSideContent;
    private String drugsDesc;
    private String prescription;
    private String diagnosis;
    private String prePrescriptionNo;
    private String rxNo;
    private String inquiryPatientId;
    private String surveyId;
    /**
     * A long, unlike the other order numbers in this class, which are strings.
     */
    private long orderCheckOrderNo;
    private List<Category> categories;
    private PatientInfo patient;
    private PrescrInfo prescrInfo;
    private ExtensionData extensionData;
    private boolean isSupplementUpload;
    /**
     * Boxed Boolean, so it stays null when the key is absent; unboxing
     * getSelfEmployedDoctorProxyOpenRx() directly would then throw NullPointerException.
     */
    private Boolean isSelfEmployedDoctorProxyOpenRx;
    private String openRxAuditDesc;
    /**
     * openRxType and openRxAuditStatus are boxed as well, so null means the key was missing, not
     * 0.
     */
    private Integer openRxType;
    /**
     * Gson reads either openRxAuditStatus or openAuditStatus into this field. If both appear, the
     * later one in the JSON wins, and serialization writes only openRxAuditStatus.
     */
    @SerializedName(alternate = {"openAuditStatus"}, value = "openRxAuditStatus")
    private Integer openRxAuditStatus;

    public String getType() {
        return type;
    }

    public String getRole() {
        return role;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AllBean getData() {
        return data;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getInquiryNo() {
        return inquiryNo;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSummary() {
        return summary;
    }

    public String getWarn() {
        return warn;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getIntro() {
        return intro;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getMonth() {
        return month;
    }

    public int getStatus() {
        return status;
    }

    public double getRefundFee() {
        return refundFee;
    }

    public double getRegistrationFee() {
        return registrationFee;
    }

    public int getDrugType() {
        return drugType;
    }

    public int getDosesCount() {
        return dosesCount;
    }

    public boolean isSetFee() {
        return isSetFee;
    }

    public String getDoctorSideContent() {
        return doctorSideContent;
    }

    public String getDrugsDesc() {
        return drugsDesc;
    }

    public String getPrescription() {
        return prescription;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getPrePrescriptionNo() {
        return prePrescriptionNo;
    }

    public String getRxNo() {
        return rxNo;
    }

    public String getInquiryPatientId() {
        return inquiryPatientId;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public long getOrderCheckOrderNo() {
        return orderCheckOrderNo;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public PatientInfo getPatient() {
        return patient;
    }

    public PrescrInfo getPrescrInfo() {
        return prescrInfo;
    }

    public ExtensionData getExtensionData() {
        return extensionData;
    }

    public boolean isSupplementUpload() {
        return isSupplementUpload;
    }

    public Boolean getSelfEmployedDoctorProxyOpenRx() {
        return isSelfEmployedDoctorProxyOpenRx;
    }

    public String getOpenRxAuditDesc() {
        return openRxAuditDesc;
    }

    public Integer getOpenRxType() {
        return openRxType;
    }

    public Integer getOpenRxAuditStatus() {
        return openRxAuditStatus;
    }

    /** 患者信息 */
    public static class PatientInfo implements Serializable {
        private String name;
        private String age;
        private String month;
        private String sex;

        public String getName() {
            return name;
        }

        public String getAge() {
            return age;
        }

        public String getMonth() {
            return month;
        }

        public String getSex() {
            return sex;
        }
    }

    /** 预处方信息 */
    public static class PrescrInfo implements Serializable {
        /**
         * A boxed Long here, while the top-level prePrescriptionNo is a String, so the same number
         * can arrive in two types depending on where the card puts it.
         */
        private Long prePrescriptionNo;

        public Long getPrePrescriptionNo() {
            return prePrescriptionNo;
        }
    }

    /** 扩展数据：extType 标明扩展的种类，extText 是它的值 */
    public static class ExtensionData implements Serializable {
        private String extType;
        private String extText;
        /**
         * Spelled rxNO with an upper-case NO, so its JSON key differs from the outer class's rxNo.
         */
        private String rxNO;
        private String caseId;

        public String getExtType() {
            return extType;
        }

        public String getExtText() {
            return extText;
        }

        public String getRxNO() {
            return rxNO;
        }

        public String getCaseId() {
            return caseId;
        }
    }

    /** 检查单的一类（如 检验）与其中的项目 */
    public static class Category implements Serializable {
        public String type;
        /**
         * Stays null when a category comes without an item list.
         */
        public List<CheckItem> items;
    }

    /** 检查项目 */
    public static class CheckItem implements Serializable {
        public String name;
    }

    /** 聊天记录中的一条 */
    public static class Record implements Serializable {
        public String content;
        public String time;
        public String type;
        public String avatar;
        public String name;
        public String userId;

        /**
         * Takes all six fields in declaration order; there is no no-arg constructor, so callers
         * must supply every value.
         */
        public Record(String content, String time, String type, String avatar, String name, String userId) {
            this.content = content;
            this.time = time;
            this.type = type;
            this.avatar = avatar;
            this.name = name;
            this.userId = userId;
        }
    }
}
