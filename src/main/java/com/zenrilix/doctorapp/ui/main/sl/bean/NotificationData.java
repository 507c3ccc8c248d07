package com.zenrilix.doctorapp.ui.main.sl.bean;

/**
 * The cloud-pharmacy notice (URLConfig.drugsNotification): the notice text and the page it opens.
 */
public class NotificationData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String noticeDescription;
        private String noticeUrl;

        public String getNoticeDescription() {
            return noticeDescription;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }
    }
}
