/*
 * Patient-education card whose article fields live in the nested Data object, not at the top
 * level. data has no setter and stays null unless it is filled by reflection, so check getData()
 * before reading it.
 */
package com.zenrilix.doctorapp.im.helper;

/**
 * 患教文章自定义消息（类型 2203）。
 */
public class CustomEduMessage {
    public String type;
    private Data data;

    public Data getData() {
        return data;
    }

    /** 文章 */
    public static class Data {
        private long patientEduId;
        private String title;
        private String thumbnail;
        private long time;

        public long getPatientEduId() {
            return patientEduId;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public long getTime() {
            return time;
        }
    }
}
