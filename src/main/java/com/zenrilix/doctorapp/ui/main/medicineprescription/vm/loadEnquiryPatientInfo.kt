/*
 * Loads enquiry details for one enquiry id through the patient API, typed as IBaseObjectResponse
 * rather than BaseObjectResult, and callable only with a DoctorService receiver in scope.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.api.DoctorService
import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

suspend fun DoctorService.loadEnquiryPatientInfo(enquiryId: String): IBaseObjectResponse<BasicResponse.EnquiryInfo> = RetrofitManager.getInstance()
    .apiPatient()
    .getEnquiryInfo(
        BasicRequest.EnquiryInfo(
            enquiryId
        )
    )
