/*
 * Holds one private helper that reads the frequency and dosage lists from a
 * FrequencyDosageData.DataBean and writes both to the debug log.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.blankj.utilcode.util.LogUtils
import com.zenrilix.common.network.entiry.prescription.FrequencyDosageData

object PrescriptionRepository {

    /**
     * 打印频次和剂量列表
     */
    private fun saveCorrespondence(data: FrequencyDosageData.DataBean) {
        val frequencyList = data.frequencyList
        val dosageList = data.dosageList
        LogUtils.d("frequencyList = $frequencyList")
        LogUtils.d("dosageList = $dosageList")
    }

}
