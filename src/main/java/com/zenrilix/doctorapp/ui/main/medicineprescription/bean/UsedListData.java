package com.zenrilix.doctorapp.ui.main.medicineprescription.bean;

/**
 * Paging part of the often-used prescription list reply; the records themselves are read as
 * UsedRecordsData.
 */
public class UsedListData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
