/*
 * Sends a patient id to the doctor API's refreshPoint call and returns its Boolean result inside
 * the response wrapper.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager

suspend fun refreshPoint(patientId: String): IBaseObjectResponse<Boolean> = RetrofitManager.getInstance()
    .apiDoctor()
    .refreshPoint(patientId)
