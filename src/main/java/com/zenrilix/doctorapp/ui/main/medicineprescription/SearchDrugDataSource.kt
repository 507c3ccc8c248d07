/*
 * Holds the doctor API service, created from RetrofitManager on first access and reused afterward.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.DoctorService
import com.zenrilix.common.network.RetrofitManager

object SearchDrugDataSource {
    private val doctorService: DoctorService by lazy {
        RetrofitManager.getInstance().apiDoctor()
    }
}
