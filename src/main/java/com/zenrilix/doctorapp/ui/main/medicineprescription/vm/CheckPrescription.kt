/*
 * Suspend extension with no request body that asks the server through RetrofitManager.newService
 * for a Boolean prescription check.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.api.DoctorService
import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager

suspend fun DoctorService.checkPrescription():IBaseObjectResponse<Boolean> {
    return RetrofitManager.newService.checkPrescription()
}
