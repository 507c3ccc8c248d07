/*
 * Loads a used prescription by passing the caller-built PrescriptionNoReq to the doctor API
 * unchanged, returning a UsedPrescriptionRsp inside an IBaseObjectResponse wrapper.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

suspend fun loadUsedPrescription(prescriptionNo: BasicRequest.PrescriptionNoReq): IBaseObjectResponse<BasicResponse.UsedPrescriptionRsp> =
    RetrofitManager.getInstance()
        .apiDoctor()
        .loadUsedPrescription(prescriptionNo)
