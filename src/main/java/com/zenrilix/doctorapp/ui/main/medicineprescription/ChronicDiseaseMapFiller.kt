/*
 * Copies each chronic disease's name-to-code pair into the application-wide chronicDiseases map; a
 * null list does nothing.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.ChronicDisease
import com.zenrilix.doctorapp.MyApplication

internal object ChronicDiseaseMapFiller : (List<ChronicDisease.DataBean>?) -> Unit {
    override fun invoke(list: List<ChronicDisease.DataBean>?) {
        val dataBeans = list ?: return
        val chronicDiseases = MyApplication.getInstance().chronicDiseases
        for (dataBean in dataBeans) {
            // A repeated name overwrites the earlier code, so the last entry wins.
            chronicDiseases[dataBean.chronicName] = dataBean.chronicCode
        }
    }
}
