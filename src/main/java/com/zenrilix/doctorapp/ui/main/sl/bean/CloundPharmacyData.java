/*
 * Models one page of a pharmacy drug listing as a tree: an outer wrapper holds a page object with
 * the total page count and the records on that page. Each record carries the drug's identifiers,
 * display data, stock, prices and flags. Most values can only be read through getters. Only the
 * clinic price, the two "added" flags and the row position have setters, so a record can be
 * changed in place without replacing it.
 */
package com.zenrilix.doctorapp.ui.main.sl.bean;

import com.zenrilix.common.network.entiry.BasicResponse;

import java.util.List;

/**
 * A page of cloud-pharmacy drugs (legacy pharmacy lists): per drug its codes, name, picture,
 * stock, the recommended, clinic, lowest and highest prices, the commission rate and earnings
 * text, whether the clinic may adjust its price, its labels and whether it is already an
 * often-used or cloud-pharmacy drug.
 */
public class CloundPharmacyData {
    /**
     * Null until the response is filled in; callers reach the page through getData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The number of pages in the whole listing, whereas records holds only the entries of this
         * page.
         */
        private int totalPages;
        /**
         * May be null or empty; getRecords returns this same list object, so any change to it is
         * seen by every holder of this page.
         */
        private List<RecordsBean> records;

        public int getTotalPages() {
            return totalPages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String cloudClinicPharmacyId;
            private String platformCode;
            private String spuCode;
            private String specCode;
            private String spuName;
            private String imgUrl;
            private int stock;
            /**
             * The four prices are doubles. clinicPrice is the only one with a setter, so it is the
             * only price a record can change after loading.
             */
            private double recomPrice;
            private double clinicPrice;
            private double lowPrice;
            private double highPrice;
            /**
             * Commission and earnings are kept as text, exactly as received, and are not parsed as
             * numbers here.
             */
            private String commission;
            private String earnings;
            private String adjustIntervalPrice;
            private List<BasicResponse.ShowLabel> showLabel;
            /**
             * These two flags are writable, unlike the three flags that follow, so a record can
             * change them in place.
             */
            private boolean addedOftenUseMedicine;
            private boolean addedCloudPharmacy;
            private boolean insuranceFlag;
            private boolean chronicFlag;
            private boolean rxFlag;
            /** The list row this record was taken from (set by the adapter). */
            private int position;

            public String getCloudClinicPharmacyId() {
                return cloudClinicPharmacyId;
            }

            public String getPlatformCode() {
                return platformCode;
            }

            public String getSpuCode() {
                return spuCode;
            }

            public String getSpecCode() {
                return specCode;
            }

            public String getSpuName() {
                return spuName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getStock() {
                return stock;
            }

            public double getRecomPrice() {
                return recomPrice;
            }

            public double getClinicPrice() {
                return clinicPrice;
            }

            public void setClinicPrice(double clinicPrice) {
                this.clinicPrice = clinicPrice;
            }

            public double getLowPrice() {
                return lowPrice;
            }

            public double getHighPrice() {
                return highPrice;
            }

            public String getCommission() {
                return commission;
            }

            public String getEarnings() {
                return earnings;
            }

            public String getAdjustIntervalPrice() {
                return adjustIntervalPrice;
            }

            public List<BasicResponse.ShowLabel> getShowLabel() {
                return showLabel;
            }

            public boolean isAddedOftenUseMedicine() {
                return addedOftenUseMedicine;
            }

            public void setAddedOftenUseMedicine(boolean addedOftenUseMedicine) {
                this.addedOftenUseMedicine = addedOftenUseMedicine;
            }

            public boolean isAddedCloudPharmacy() {
                return addedCloudPharmacy;
            }

            public void setAddedCloudPharmacy(boolean addedCloudPharmacy) {
                this.addedCloudPharmacy = addedCloudPharmacy;
            }

            public boolean isInsuranceFlag() {
                return insuranceFlag;
            }

            public boolean isChronicFlag() {
                return chronicFlag;
            }

            public boolean isRxFlag() {
                return rxFlag;
            }

            public int getPosition() {
                return position;
            }

            /**
             * The row index is stored on the record so that a handler given only the record can
             * find its row again.
             */
            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
