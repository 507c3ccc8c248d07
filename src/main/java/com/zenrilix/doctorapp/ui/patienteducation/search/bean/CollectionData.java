/*
 * Wraps one parsed education article: its id as text, title, description, thumbnail and whether it
 * is a favourite, read only through getters.
 */
package com.zenrilix.doctorapp.ui.patienteducation.search.bean;

/** One education article as the article page shows and shares it. */
public class CollectionData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String patientEduId;
        private String title;
        private String description;
        private String thumbnail;
        private boolean isFavorite;

        public String getPatientEduId() {
            return patientEduId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        /**
         * The getter's name adds "is" to the field isFavorite; a field missing from the answer
         * reads as false.
         */
        public boolean isIsFavorite() {
            return isFavorite;
        }
    }
}
