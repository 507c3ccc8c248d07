package com.zenrilix.doctorapp.patient.data;

import com.zenrilix.doctorapp.patient.bean.PatientGroupListBean;

import java.util.List;

/** The doctor's patient groups (URLConfig.patientGroupList, also the answer of group updates). */
public class PatientGroupListData {
    private List<PatientGroupListBean> data;

    public List<PatientGroupListBean> getData() {
        return data;
    }
}
