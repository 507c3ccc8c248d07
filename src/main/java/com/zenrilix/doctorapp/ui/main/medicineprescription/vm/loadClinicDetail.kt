/*
 * Fetches the clinic detail from the doctor API without arguments and returns the response wrapper
 * for the caller to unpack.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse

suspend fun loadClinicDetail(): IBaseObjectResponse<BasicResponse.ClinicDetail> = RetrofitManager.getInstance()
    .apiDoctor()
    .getClinicDetail()
