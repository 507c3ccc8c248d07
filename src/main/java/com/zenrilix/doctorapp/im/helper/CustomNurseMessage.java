/*
 * Plain data holder for a nurse card message, with public fields and no behaviour; version
 * defaults to 0.
 */
package com.zenrilix.doctorapp.im.helper;

public class CustomNurseMessage {
    public String type;
    public int version = 0;

    public String avatar;
    public String patientName;
    public String patientMobile;
    public String patientArea; // 地区
    public String patientId;
    public String doctorId;// 当前医生id
    public String cardType;
}
