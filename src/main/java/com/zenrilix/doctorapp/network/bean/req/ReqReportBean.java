/*
 * Report request carrying a patient id and a doctor mobile number that can be passed between
 * Android components as a Parcel. writeToParcel writes the two strings in a fixed order. The
 * Parcel constructor used by CREATOR and readFromParcel both read them back in that same order, so
 * all three must change together if a field is added or reordered.
 */
package com.zenrilix.doctorapp.network.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqReportBean implements Parcelable {
    private String patientId;
    private String doctorMobile;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDoctorMobile() {
        return doctorMobile;
    }

    public void setDoctorMobile(String doctorMobile) {
        this.doctorMobile = doctorMobile;
    }

    /**
     * Only patientId is set here, and doctorMobile stays null until setDoctorMobile is called;
     * Parcel strings allow null, so it can still be written.
     */
    public ReqReportBean(String patientId) {
        this.patientId = patientId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) { //序列化
        // patientId is written first and doctorMobile second; both readers rely on this order, and
        // swapping either side would put each value into the other field.
        dest.writeString(patientId);
        dest.writeString(doctorMobile);
    }

    public void readFromParcel(Parcel source) {// 从 Parcel 中读回字段
        this.patientId = source.readString();
        this.doctorMobile = source.readString();
    }

    public static final Parcelable.Creator<ReqReportBean> CREATOR = new Parcelable.Creator<ReqReportBean>() {
        @Override
        public ReqReportBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields in write
            // order.
            return new ReqReportBean(source);
        }

        @Override
        public ReqReportBean[] newArray(int size) {
            return new ReqReportBean[size];
        }
    };
    //反序列化
    protected ReqReportBean(Parcel in) {
        this.patientId = in.readString();
        this.doctorMobile = in.readString();

    }
}
