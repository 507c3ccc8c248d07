/*
 * Wraps an enquiry id in a request object and returns the patient API's enquiry-info result,
 * suspending until the network call finishes.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.BaseObjectResult
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

internal suspend fun fetchEnquiryInfo(enquiryId: String): BaseObjectResult<BasicResponse.EnquiryInfo> {
    val apiPatient = RetrofitManager.getInstance().apiPatient()
    val patientInfo = BasicRequest.EnquiryInfo(enquiryId)
    return apiPatient.getEnquiryInfo(patientInfo)
}
