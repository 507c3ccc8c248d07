/*
 * Top-level suspend helper that submits a drug commit request through the doctor API and returns
 * the response, which carries the committed drug data object, unmodified.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.prescription.CommitDrugData

suspend fun drugCommit(drugCommit: BasicRequest.DrugCommit): IBaseObjectResponse<CommitDrugData.DataDTO> {
    return RetrofitManager.instance.apiDoctor().drugCommit(drugCommit)
}
