/*
 * Suspend extension that deletes a custom dosage by passing its request to the doctor API's
 * deleteDrugUsedForId call and returning the integer-typed response.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.api.DoctorService
import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest

suspend fun DoctorService.deleteCustomDosage(usageReq: BasicRequest.DeleteUsageReq): IBaseObjectResponse<Int> {
    return RetrofitManager.instance.apiDoctor().deleteDrugUsedForId(usageReq)
}
