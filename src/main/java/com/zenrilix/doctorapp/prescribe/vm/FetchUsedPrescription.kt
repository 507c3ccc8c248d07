/*
 * Queries prescription history by passing a prescription-number request built by the caller to the
 * doctor API's loadUsedPrescription. It suspends until the reply arrives and returns that response
 * unchanged.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

/**
 * @ Description: 查询处方历史记录
 */
internal suspend fun fetchUsedPrescription(element: BasicRequest.PrescriptionNoReq):
        IBaseObjectResponse<BasicResponse.UsedPrescriptionRsp>  {
    val retrofitService = RetrofitManager.getInstance().apiDoctor()
    return retrofitService.loadUsedPrescription(element)
}
