package com.zenrilix.doctorapp.network.bean.resp;

/**
 * The doctor titles (api/hospital/department/all; read as raw text by its caller).
 * No caller reads its fields.
 */
public class DoctorTitleData {
}
