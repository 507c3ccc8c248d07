// Stand-in for Huawei HMS ScanKit (native / vendor service, not runnable here): only the members this app calls.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

/** One decoded code: the raw value and the value as shown to the user. */
public class HmsScan implements Parcelable {

    public static final int QRCODE_SCAN_TYPE = 1;

    private final String originalValue;
    private final String showResult;

    public HmsScan(String originalValue, String showResult) {
        this.originalValue = originalValue;
        this.showResult = showResult;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public String getShowResult() {
        return showResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
        dest.writeString(showResult);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in.readString(), in.readString());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
