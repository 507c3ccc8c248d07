/*
 * Fetches a patient record by id with the same getPatientInfo call as fetchLoginUserInfo. Here the
 * result is typed as the IBaseObjectResponse interface instead.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

internal suspend fun fetchPatientInfo(patientId: String): IBaseObjectResponse<BasicResponse.PatientInfo> {
    val apiPatient = RetrofitManager.getInstance().apiPatient()
    val patientInfo = BasicRequest.PatientInfo(patientId)
    return apiPatient.getPatientInfo(patientInfo)
}
