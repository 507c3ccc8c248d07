/*
 * Exposes a suspending fetch of the dosage and usage lists; it takes no arguments and maps to the
 * API's correspondenceForStandard endpoint.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.api.DoctorService
import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.prescription.FrequencyDosageData

/**
 * 获取用量用法列表数据
 */
suspend fun DoctorService.getFrequencyDosage() : IBaseObjectResponse<FrequencyDosageData.DataBean> {
    return RetrofitManager.getInstance().apiDoctor().correspondenceForStandard()
}
