/*
 * Top-level suspend helper that posts a dosage usage request through the doctor API from
 * RetrofitManager.instance and returns its integer-typed response.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest

suspend fun addDrugsDosage(usageReq: BasicRequest.UsageReq):IBaseObjectResponse<Int> {
    return RetrofitManager.instance.apiDoctor().addDrugsDosage(usageReq)
}
