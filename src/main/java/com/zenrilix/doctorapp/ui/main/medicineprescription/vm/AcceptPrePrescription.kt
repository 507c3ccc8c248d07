/*
 * Suspend extension that sends an accept request for a pre-prescription through
 * RetrofitManager.moshiService and returns the server's untyped object response unchanged.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.api.DoctorService
import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest

suspend fun DoctorService.acceptPrePrescription(req: BasicRequest.AcceptPrePrescriptionReq):
        IBaseObjectResponse<Any> {
    return RetrofitManager.moshiService.acceptPrePrescription(req)
}
