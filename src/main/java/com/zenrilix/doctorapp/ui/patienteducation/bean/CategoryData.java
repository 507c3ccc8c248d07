/*
 * Holds the parsed list of education categories, each with an id and a name, plus the choice flag.
 * Through setChoice, choice is the only field the app can change, and it marks the category picked
 * on screen.
 */
package com.zenrilix.doctorapp.ui.patienteducation.bean;

import java.util.List;

/** Education article categories (URLConfig.categoryPatientEducationList); choice marks the chosen one. */
public class CategoryData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long categoryId;
        private String categoryName;
        private boolean choice;

        public long getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }
}
