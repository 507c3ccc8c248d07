/*
 * Fetches doctor details through the doctor API's suspending doctor-info call and returns the
 * wrapped response as received.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.api.DoctorService
import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.doctor.DoctorData

/**
 * Can only be called with a DoctorService receiver in scope.
 */
suspend fun DoctorService.loadDoctorDetail(): IBaseObjectResponse<DoctorData> = RetrofitManager.getInstance()
    .apiDoctor()
    .getSuspendDoctorInfo()
