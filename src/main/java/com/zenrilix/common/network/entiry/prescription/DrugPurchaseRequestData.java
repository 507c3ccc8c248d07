/*
 * Carries one drug line of a purchase, with a count, an image URL, a name and a spec code, mapped
 * to JSON keys by Gson and passed between Android components as a Parcelable. writeToParcel,
 * readFromParcel and the protected constructor all handle cnt, imgUrl, name and specCode in that
 * order.
 */
package com.zenrilix.common.network.entiry.prescription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DrugPurchaseRequestData implements Parcelable {

    /**
     * Boxed Integer, so a missing "cnt" stays null and is carried through the parcel as null.
     */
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the count so null survives; the three strings follow in the same order
        // that both readers use.
        dest.writeValue(this.cnt);
        dest.writeString(this.imgUrl);
        dest.writeString(this.name);
        dest.writeString(this.specCode);
    }

    /**
     * Overwrites every field of an existing instance from the parcel's current position.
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

    public static final Creator<DrugPurchaseRequestData> CREATOR = new Creator<DrugPurchaseRequestData>() {
        @Override
        public DrugPurchaseRequestData createFromParcel(Parcel source) {
            return new DrugPurchaseRequestData(source);
        }

        @Override
        public DrugPurchaseRequestData[] newArray(int size) {
            return new DrugPurchaseRequestData[size];
        }
    };

    /**
     * Builds a debug string with single quotes around the strings: cnt 2, name "A", imgUrl and
     * specCode null gives DrugPurchaseRequestData{cnt=2, imgUrl='null', name='A',
     * specCode='null'}.
     */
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
