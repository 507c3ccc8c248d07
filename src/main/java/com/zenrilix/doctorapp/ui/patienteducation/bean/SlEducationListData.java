/*
 * Holds one parsed page of education articles: the page wrapper gives the total numbers of
 * articles and pages, and records holds this page's articles, one record each. There are only
 * getters, so every value comes from how the object was filled. An unset int reads as 0, which for
 * eduType and orgType is also a real code.
 */
package com.zenrilix.doctorapp.ui.patienteducation.bean;

import java.util.List;

/**
 * A page of education articles (legacy lists): per article its id, title, type (0 article),
 * publisher organisation type (0 platform, 1 hospital), publisher, doctor and hospital, and
 * whether the doctor wrote it.
 */
public class SlEducationListData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * totalCount counts articles across all pages, while records holds only this page's
         * articles; totalPages is how many pages there are in all.
         */
        private int totalCount;
        private int totalPages;
        private List<RecordsBean> records;

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private long patientEduId;
            private String title;
            private int eduType;
            private int orgType;
            private String publisher;
            private String doctorName;
            private String hospital;
            private boolean self;

            public long getPatientEduId() {
                return patientEduId;
            }

            public String getTitle() {
                return title;
            }

            public int getEduType() {
                return eduType;
            }

            public int getOrgType() {
                return orgType;
            }

            public String getPublisher() {
                return publisher;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public String getHospital() {
                return hospital;
            }

            public boolean isSelf() {
                return self;
            }
        }
    }
}
