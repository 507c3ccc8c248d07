/*
 * Holds an app update check response that Gson fills from the keys named in each SerializedName;
 * it only stores values, with a getter and setter per field.
 */
package com.zenrilix.common.network.entiry.patient;

import com.google.gson.annotations.SerializedName;

/**
 * - 检测更新
 */
public class CheckAppUpdateBean{

    @SerializedName("drAndroidLink")
    private String drAndroidLink;

    /**
     * Integer, not int, so frequency and type stay null when their keys are missing rather than
     * reading as 0; unboxing them then throws NullPointerException.
     */
    @SerializedName("frequency")
    private Integer frequency;

    @SerializedName("latest")
    private String latest;

    @SerializedName("tips")
    private String tips;

    @SerializedName("type")
    private Integer type;

    public String getDrAndroidLink() {
        return drAndroidLink;
    }

    public void setDrAndroidLink(String drAndroidLink) {
        this.drAndroidLink = drAndroidLink;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public String getLatest() {
        return latest;
    }

    public void setLatest(String latest) {
        this.latest = latest;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
