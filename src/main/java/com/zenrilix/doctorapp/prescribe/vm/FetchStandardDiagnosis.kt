/*
 * Sends a standard-diagnosis request built by the caller to the doctor API's disease-by-key
 * lookup. It suspends until the reply arrives and returns that response without inspecting it.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

/**
 * @ Description: 请求标准诊断
 */
internal suspend fun fetchStandardDiagnosis(element: BasicRequest.StandardDiagnosis):
        IBaseObjectResponse<BasicResponse.DiagnosisByKey>  {
    val retrofitService = RetrofitManager.getInstance().apiDoctor()
    return retrofitService.getDiseaseByKey(element)
}
