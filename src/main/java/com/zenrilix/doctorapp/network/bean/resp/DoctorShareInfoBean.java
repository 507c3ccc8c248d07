package com.zenrilix.doctorapp.network.bean.resp;

/**
 * What the doctor shares with patients (api/applet/doctor/share/page/info).
 * No caller reads its fields.
 */
public class DoctorShareInfoBean {
}
