/*
 * Requests enquiry details for one enquiry id by wrapping it in an EnquiryInfo request sent
 * through the patient API of RetrofitManager, returning a BaseObjectResult.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.network.BaseObjectResult
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

suspend fun loadAbEnquiryInfo(enquiryId: String): BaseObjectResult<BasicResponse.EnquiryInfo> = RetrofitManager.getInstance()
    .apiPatient()
    .getEnquiryInfo(
        BasicRequest.EnquiryInfo(
            enquiryId
        )
    )
