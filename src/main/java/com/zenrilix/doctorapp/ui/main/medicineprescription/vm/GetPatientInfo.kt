/*
 * Offers a suspending lookup of one patient: the string ID is wrapped in BasicRequest.PatientInfo
 * and sent through the shared RetrofitManager doctor API.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.api.DoctorService
import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.prescription.PatientBean

/**
 * 获取患者信息
 */
suspend fun DoctorService.getPatientInfo(patientId: String):
        IBaseObjectResponse<PatientBean.DataBean> {

    return RetrofitManager.getInstance().apiDoctor().getPatientInfo(BasicRequest.PatientInfo(patientId))
}
