/*
 * Wraps a response of code, data and message, mapped from JSON by Gson through @SerializedName
 * keys, and can be passed between Android components as a Parcelable. The outer object and DataDTO
 * each write their fields to a Parcel in a fixed order and read them back in that order from both
 * the protected constructor and readFromParcel. DrugInfoListDTO is not Parcelable and travels
 * inside the list as a Serializable value. Boxed types are used throughout, so fields missing from
 * the JSON stay null instead of becoming 0 or false.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommitDrugData implements Parcelable  {

    /**
     * The key strings match the field names, so renaming a Java field keeps the JSON key only
     * while the annotation is left as is.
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

    /**
     * Write order is code, data, message; the Parcel constructor and readFromParcel must read in
     * exactly this order, or each value lands in the wrong field. writeValue and writeParcelable
     * both accept null, so an unset code or data comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.code);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    /**
     * Repeats the Parcel constructor's reads into an existing instance; a field added to
     * writeToParcel must be added here and in the constructor together.
     */
    public void readFromParcel(Parcel source) {
        this.code = (Integer) source.readValue(Integer.class.getClassLoader());
        this.data = source.readParcelable(DataDTO.class.getClassLoader());
        this.message = source.readString();
    }

    public CommitDrugData() {
    }

    protected CommitDrugData(Parcel in) {
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.data = in.readParcelable(DataDTO.class.getClassLoader());
        this.message = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances, so its
     * name and modifiers cannot change.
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
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static class DataDTO implements Parcelable {

        @SerializedName("drugInfoList")
        private List<DrugInfoListDTO> drugInfoList;
        /**
         * Boxed Boolean, so testing it in an if or assigning it to a boolean throws
         * NullPointerException when the key was absent.
         */
        @SerializedName("stockEnough")
        private Boolean stockEnough;

        public List<DrugInfoListDTO> getDrugInfoList() {
            return drugInfoList;
        }

        public void setDrugInfoList(List<DrugInfoListDTO> drugInfoList) {
            this.drugInfoList = drugInfoList;
        }

        public Boolean getStockEnough() {
            return stockEnough;
        }

        public void setStockEnough(Boolean stockEnough) {
            this.stockEnough = stockEnough;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList stores each DrugInfoListDTO through the Parcel's generic value path;
            // because that class is Serializable and not Parcelable, it is written as a serialized
            // object, so every field it holds must stay serializable.
            dest.writeList(this.drugInfoList);
            dest.writeValue(this.stockEnough);
        }

        public void readFromParcel(Parcel source) {
            this.drugInfoList = new ArrayList<DrugInfoListDTO>();
            source.readList(this.drugInfoList, DrugInfoListDTO.class.getClassLoader());
            this.stockEnough = (Boolean) source.readValue(Boolean.class.getClassLoader());
        }

        public DataDTO() {
        }

        /**
         * The list is created before readList fills it, and readList never replaces the reference,
         * so after unparceling drugInfoList is never null, even when null was written.
         */
        protected DataDTO(Parcel in) {
            this.drugInfoList = new ArrayList<DrugInfoListDTO>();
            in.readList(this.drugInfoList, DrugInfoListDTO.class.getClassLoader());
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One drug line in the response: amount, stock and stockEnough arrive as separate values,
         * and nothing here derives the flag by comparing amount with stock.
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
    }
}
