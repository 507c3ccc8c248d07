package com.zenrilix.doctorapp.ui.main.sl.servicesetting.bean;

/** The range a consultation fee may be set in (URLConfig.inquiryFeeRange). */
public class InquData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int minPrice;
        private int maxPrice;

        public int getMinPrice() {
            return minPrice;
        }

        public int getMaxPrice() {
            return maxPrice;
        }
    }
}
