/*
 * Provides a suspending call that sends the given drug-collocation request unchanged to the doctor
 * API and returns its typed response.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

/**
 * 获取药品配搭关系
 */
suspend fun getDrugCollocation(drugCollocationReq: BasicRequest.DrugCollocationReq): IBaseObjectResponse<BasicResponse.DrugCollocation>? {
    return RetrofitManager.getInstance().apiDoctor().getDrugCollocation(drugCollocationReq)
}
