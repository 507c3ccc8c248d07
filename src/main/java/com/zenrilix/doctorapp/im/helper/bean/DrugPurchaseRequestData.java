/*
 * Purchase-request item (count, image URL, name, spec code) that Gson maps by its keys and that
 * crosses Android component boundaries as a Parcelable. writeToParcel and both readers handle the
 * fields in one fixed order: cnt, imgUrl, name, specCode. The readers are the Parcel constructor
 * used by CREATOR and readFromParcel, which refills an existing instance.
 */
package com.zenrilix.doctorapp.im.helper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DrugPurchaseRequestData implements Parcelable {

    @SerializedName("cnt")
    private Integer cnt;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("name")
    private String name;

    @SerializedName("specCode")
    private String specCode;

    public Integer getCnt() {
        return cnt;
    }

    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue rather than writeInt so that a null count survives the round trip. The
        // matching readValue gives back a boxed Integer or null.
        dest.writeValue(this.cnt);
        dest.writeString(this.imgUrl);
        dest.writeString(this.name);
        dest.writeString(this.specCode);
    }

    /**
     * Must read in exactly the order writeToParcel writes. Reordering any line shifts every later
     * field.
     */
    public void readFromParcel(Parcel source) {
        this.cnt = (Integer) source.readValue(Integer.class.getClassLoader());
        this.imgUrl = source.readString();
        this.name = source.readString();
        this.specCode = source.readString();
    }

    public DrugPurchaseRequestData() {
    }

    protected DrugPurchaseRequestData(Parcel in) {
        this.cnt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imgUrl = in.readString();
        this.name = in.readString();
        this.specCode = in.readString();
    }

    /**
     * Android locates this field by the exact name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<DrugPurchaseRequestData> CREATOR = new Parcelable.Creator<DrugPurchaseRequestData>() {
        @Override
        public DrugPurchaseRequestData createFromParcel(Parcel source) {
            return new DrugPurchaseRequestData(source);
        }

        @Override
        public DrugPurchaseRequestData[] newArray(int size) {
            return new DrugPurchaseRequestData[size];
        }
    };

    @Override
    public String toString() {
        return "DrugPurchaseRequestData{" +
                "cnt=" + cnt +
                ", imgUrl='" + imgUrl + '\'' +
                ", name='" + name + '\'' +
                ", specCode='" + specCode + '\'' +
                '}';
    }
}
