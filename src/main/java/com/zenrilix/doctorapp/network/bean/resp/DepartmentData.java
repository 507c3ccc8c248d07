package com.zenrilix.doctorapp.network.bean.resp;

/**
 * The hospital departments (api/hospital/office/all; read as raw text by its caller).
 * No caller reads its fields.
 */
public class DepartmentData {
}
