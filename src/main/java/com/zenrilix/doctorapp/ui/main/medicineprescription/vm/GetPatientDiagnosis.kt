/*
 * Provides a suspending call that forwards a patient-history diagnosis request to the doctor API
 * as is and returns the typed diagnosis response, declared nullable.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

/**
 * 获取患者的诊断列表
 */
suspend fun getPatientDiagnosis(patientHistoryDiagnosisReq: BasicRequest.PatientHistoryDiagnosisReq):
        IBaseObjectResponse<BasicResponse.PatientDiagnosis>? {

    return RetrofitManager.getInstance().apiDoctor().getPatientDiagnosis(patientHistoryDiagnosisReq)
}
