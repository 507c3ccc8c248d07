/*
 * Carries a drug amount and spec code, named for Gson by @SerializedName and passed through
 * Android Parcels. writeToParcel, the Parcel constructor and readFromParcel must keep the same
 * field order, amount then specCode, or the values land in the wrong fields.
 */
package com.zenrilix.doctorapp.im.helper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddDrugBean implements Parcelable {
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("specCode")
    private String specCode;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeInt so a null amount is written and read back as
        // null.
        dest.writeValue(this.amount);
        dest.writeString(this.specCode);
    }

    public void readFromParcel(Parcel source) {
        // Refills an existing instance exactly as the Parcel constructor fills a new one.
        this.amount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.specCode = source.readString();
    }

    public AddDrugBean() {
    }

    protected AddDrugBean(Parcel in) {
        this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.specCode = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel goes through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AddDrugBean> CREATOR = new Parcelable.Creator<AddDrugBean>() {
        @Override
        public AddDrugBean createFromParcel(Parcel source) {
            return new AddDrugBean(source);
        }

        @Override
        public AddDrugBean[] newArray(int size) {
            return new AddDrugBean[size];
        }
    };
}
