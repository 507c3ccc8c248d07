package com.zenrilix.doctorapp.ui.mass.data;

import java.util.List;

/**
 * One page of the doctor's sent mass messages (URLConfig.getHistoryMassMessage): per message its
 * text, when it was sent, to how many patients, the kind of recipients (scope 3 patients, 2 patient
 * groups) and the recipients themselves.
 */
public class PageHistoryMassMessageListData {
    private PageDataBean data;

    public PageDataBean getData() {
        return data;
    }

    public static class PageDataBean {
        private int totalPages;
        private List<HistoryMassMessageBean> records;

        public int getTotalPages() {
            return totalPages;
        }

        public List<HistoryMassMessageBean> getRecords() {
            return records;
        }

        public static class HistoryMassMessageBean {
            private int type;
            private String content;
            private String bulkTime;
            private int bulkCount;
            private int scope;
            private List<BulkObjects> bulkObjects;

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getBulkTime() {
                return bulkTime;
            }

            public int getBulkCount() {
                return bulkCount;
            }

            public int getScope() {
                return scope;
            }

            public List<BulkObjects> getBulkObjects() {
                return bulkObjects;
            }

            /** One recipient: a patient (scope 3) or a patient group (scope 2). */
            public static class BulkObjects {
                private String bulkObjectId;
                private String bulkObjectName;

                public String getBulkObjectId() {
                    return bulkObjectId;
                }

                public String getBulkObjectName() {
                    return bulkObjectName;
                }
            }
        }
    }
}
