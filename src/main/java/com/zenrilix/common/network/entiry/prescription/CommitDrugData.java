/*
 * Holds a server reply that Gson fills from JSON: a numeric code, a message and a data block with
 * two lists of drug entries and a stock flag. The reply and its data block are Parcelable, so they
 * can be passed between Android components; the entries inside the lists are Serializable and go
 * through Java serialization inside the parcel. Every write method and its two readers must handle
 * fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.zenrilix.common.network.entiry.prescription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommitDrugData implements Parcelable {

    /**
     * Boxed Integer so a missing "code" in the JSON stays null; unboxing it to int without a null
     * check throws NullPointerException.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue adds a type tag ahead of the value, so a null code is read back as null,
        // which writeInt could not express.
        dest.writeValue(this.code);
        // writeParcelable records the DataDTO class name and then calls its writeToParcel; a null
        // data block is written as a marker and read back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    /**
     * Refills an existing instance in the order code, data, message, matching writeToParcel; it
     * must be called with the parcel positioned at the start of this object's data, or every field
     * is read from the wrong bytes.
     */
    public void readFromParcel(Parcel source) {
        this.code = (Integer) source.readValue(Integer.class.getClassLoader());
        // The class loader lets the Parcel resolve the DataDTO class name stored by
        // writeParcelable and reach its CREATOR.
        this.data = source.readParcelable(DataDTO.class.getClassLoader());
        this.message = source.readString();
    }

    public CommitDrugData() {
    }

    /**
     * Used by CREATOR; reads the same three fields in the same order as readFromParcel.
     */
    protected CommitDrugData(Parcel in) {
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.data = in.readParcelable(DataDTO.class.getClassLoader());
        this.message = in.readString();
    }

    /**
     * Android finds this field by reflection, so it must stay public, static, final and named
     * CREATOR; newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<CommitDrugData> CREATOR = new Parcelable.Creator<CommitDrugData>() {
        @Override
        public CommitDrugData createFromParcel(Parcel source) {
            return new CommitDrugData(source);
        }

        @Override
        public CommitDrugData[] newArray(int size) {
            return new CommitDrugData[size];
        }
    };

    /**
     * The block under "data" in the JSON; it is written into the outer parcel through
     * writeParcelable and rebuilt through its own CREATOR.
     */
    public static class DataDTO implements Parcelable {
        @SerializedName("drugInfoList")
        private List<DrugInfoListDTO> drugInfoList;
        @SerializedName("dosageLimitDrugList")
        private List<DosageLimitDrugDTO> dosageLimitDrugList;
        /**
         * A flag at the level of the whole block, kept apart from the stockEnough field on each
         * DrugInfoListDTO entry.
         */
        @SerializedName("stockEnough")
        private Boolean stockEnough;

        public List<DrugInfoListDTO> getDrugInfoList() {
            return drugInfoList;
        }

        public void setDrugInfoList(List<DrugInfoListDTO> drugInfoList) {
            this.drugInfoList = drugInfoList;
        }

        public List<DosageLimitDrugDTO> getDosageLimitDrugList() {
            return dosageLimitDrugList;
        }

        public void setDosageLimitDrugList(List<DosageLimitDrugDTO> dosageLimitDrugList) {
            this.dosageLimitDrugList = dosageLimitDrugList;
        }

        public Boolean getStockEnough() {
            return stockEnough;
        }

        public void setStockEnough(Boolean stockEnough) {
            this.stockEnough = stockEnough;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel carries drugInfoList, dosageLimitDrugList and then stockEnough, in that
            // order. Both readers depend on this exact sequence, so any field added here must be
            // added to both readers at the same position.
            dest.writeList(this.drugInfoList);
            // Elements of both lists are Serializable rather than Parcelable, so writeList stores
            // each one through Java serialization; every object an entry references, such as its
            // diagnosisNameList, must be serializable too, or writing fails.
            dest.writeList(this.dosageLimitDrugList);
            dest.writeValue(this.stockEnough);
        }

        public void readFromParcel(Parcel source) {
            // A fresh list is created on each read, so earlier contents are replaced rather than
            // appended to; a list that was null when written comes back as an empty list, not
            // null.
            this.drugInfoList = new ArrayList<DrugInfoListDTO>();
            source.readList(this.drugInfoList, DrugInfoListDTO.class.getClassLoader());
            this.dosageLimitDrugList = new ArrayList<DosageLimitDrugDTO>();
            source.readList(this.dosageLimitDrugList, DosageLimitDrugDTO.class.getClassLoader());
            // readValue returns the Boolean stored by writeValue, so null, true and false all
            // survive the round trip.
            this.stockEnough = (Boolean) source.readValue(Boolean.class.getClassLoader());
        }

        public DataDTO() {
        }

        /**
         * Used by CREATOR; mirrors readFromParcel step for step, including the empty-list result
         * for a list written as null.
         */
        protected DataDTO(Parcel in) {
            this.drugInfoList = new ArrayList<DrugInfoListDTO>();
            in.readList(this.drugInfoList, DrugInfoListDTO.class.getClassLoader());
            this.dosageLimitDrugList = new ArrayList<DosageLimitDrugDTO>();
            in.readList(this.dosageLimitDrugList, DosageLimitDrugDTO.class.getClassLoader());
            this.stockEnough = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Parcelable.Creator<DataDTO> CREATOR = new Parcelable.Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel source) {
                return new DataDTO(source);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        /**
         * One entry of "drugInfoList"; Serializable so the enclosing DataDTO can put it in a
         * Parcel, with every field copied by Java serialization.
         */
        public static class DrugInfoListDTO implements Serializable {
            @SerializedName("amount")
            private Integer amount;
            @SerializedName("diagnosisNameList")
            private List<String> diagnosisNameList;
            @SerializedName("platformCode")
            private String platformCode;
            @SerializedName("sku")
            private String sku;
            @SerializedName("specCode")
            private String specCode;
            @SerializedName("spuCode")
            private String spuCode;
            @SerializedName("spuName")
            private String spuName;
            /**
             * Integer fields such as stock and amount stay null when absent from the JSON, so
             * callers must check them before doing arithmetic.
             */
            @SerializedName("stock")
            private Integer stock;
            @SerializedName("stockEnough")
            private Boolean stockEnough;

            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public List<String> getDiagnosisNameList() {
                return diagnosisNameList;
            }

            public void setDiagnosisNameList(List<String> diagnosisNameList) {
                this.diagnosisNameList = diagnosisNameList;
            }

            public String getPlatformCode() {
                return platformCode;
            }

            public void setPlatformCode(String platformCode) {
                this.platformCode = platformCode;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getSpecCode() {
                return specCode;
            }

            public void setSpecCode(String specCode) {
                this.specCode = specCode;
            }

            public String getSpuCode() {
                return spuCode;
            }

            public void setSpuCode(String spuCode) {
                this.spuCode = spuCode;
            }

            public String getSpuName() {
                return spuName;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            public Integer getStock() {
                return stock;
            }

            public void setStock(Integer stock) {
                this.stock = stock;
            }

            public Boolean getStockEnough() {
                return stockEnough;
            }

            public void setStockEnough(Boolean stockEnough) {
                this.stockEnough = stockEnough;
            }
        }

        /**
         * One entry of "dosageLimitDrugList"; like DrugInfoListDTO, it is Serializable so
         * writeList can store it inside the DataDTO parcel.
         */
        public static class DosageLimitDrugDTO implements Serializable {
            @SerializedName("amount")
            private Integer amount;
            @SerializedName("displayDesc")
            private String displayDesc;
            @SerializedName("limitTip")
            private String limitTip;
            @SerializedName("sku")
            private String sku;
            @SerializedName("specCode")
            private String specCode;
            @SerializedName("spuName")
            private String spuName;
            /**
             * Boxed Double, so a missing "usageDosage" is null rather than 0.0.
             */
            @SerializedName("usageDosage")
            private Double usageDosage;
            @SerializedName("usageFrequency")
            private String usageFrequency;

            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public String getDisplayDesc() {
                return displayDesc;
            }

            public void setDisplayDesc(String displayDesc) {
                this.displayDesc = displayDesc;
            }

            public String getLimitTip() {
                return limitTip;
            }

            public void setLimitTip(String limitTip) {
                this.limitTip = limitTip;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getSpecCode() {
                return specCode;
            }

            public void setSpecCode(String specCode) {
                this.specCode = specCode;
            }

            public String getSpuName() {
                return spuName;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            public Double getUsageDosage() {
                return usageDosage;
            }

            public void setUsageDosage(Double usageDosage) {
                this.usageDosage = usageDosage;
            }

            public String getUsageFrequency() {
                return usageFrequency;
            }

            public void setUsageFrequency(String usageFrequency) {
                this.usageFrequency = usageFrequency;
            }
        }
    }
}
