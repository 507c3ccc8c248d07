/*
 * Notice card read through getters: the top-level fields give the text, icon and link, and extData
 * carries the ids tied to the notice. The fields are private with no setters, so only reflection
 * fills them, and otherwise they stay null or 0. For drug notices, getContent() returns only the
 * raw string, which must be parsed again into a list of DrugBean. Unlike CustomMessage, neither
 * this class nor its nested types implement Serializable.
 */
package com.zenrilix.doctorapp.im.helper;

/**
 * 通知类自定义消息（类型 100-216）：标题、内容、图标、链接，以及 extData 中的扩展数据。
 * For the drug notices (205-208) the content is a JSON array of {@link DrugBean}.
 */
public class CustomNoticeMessage {
    /**
     * Version of the message format, 0 by default.
     */
    public int version = 0;
    /**
     * A string even though notice types form numeric ranges, so a range check must parse it first.
     */
    private String type;
    private String typeName;
    private String title;
    private String subTitle;
    private String content;
    private String icon;
    private String url;
    private String userId;
    private ExtData extData;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public ExtData getExtData() {
        return extData;
    }

    /** 扩展数据 */
    public static class ExtData {
        private int drugType;
        /**
         * Spelled prescriptionNO with an upper-case NO, so the JSON key must match that spelling
         * exactly.
         */
        private String prescriptionNO;
        private String signNo;
        private String doctorId;

        public int getDrugType() {
            return drugType;
        }

        public String getPrescriptionNO() {
            return prescriptionNO;
        }

        public String getSignNo() {
            return signNo;
        }

        public String getDoctorId() {
            return doctorId;
        }
    }

    /** 药品通知中的一个药品 */
    public static class DrugBean {
        private String name;
        private String desc;
        private String imageUrl;
        private String spuCode;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSpuCode() {
            return spuCode;
        }
    }
}
