/*
 * Fetches the logged-in user's patient record by wrapping the login user id in a patient-info
 * request. The result of getPatientInfo is typed here as BaseObjectResult.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.BaseObjectResult
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

internal suspend fun fetchLoginUserInfo(loginUserId: String): BaseObjectResult<BasicResponse.PatientInfo> {
    val apiPatient = RetrofitManager.getInstance().apiPatient()
    val patientInfo = BasicRequest.PatientInfo(loginUserId)
    return apiPatient.getPatientInfo(patientInfo)
}
