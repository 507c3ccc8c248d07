/*
 * Suspend helper that sends a prescription template request to add or update it through the doctor
 * API and returns the Boolean-typed response without inspecting it.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest

suspend fun addOrUpdatePrescriptionTem(usedPrescriptionReq: BasicRequest.PreTemplateReq): IBaseObjectResponse<Boolean> {
    return RetrofitManager.instance.apiDoctor().addOrUpdatePrescriptionTem(usedPrescriptionReq)
}
