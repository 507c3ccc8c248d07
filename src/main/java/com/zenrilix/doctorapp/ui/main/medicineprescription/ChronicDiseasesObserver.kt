/*
 * Copies a received list of chronic diseases into the application-wide chronicDiseases map, keyed
 * by chronicName with chronicCode as value.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.ChronicDisease
import com.zenrilix.doctorapp.MyApplication

internal object ChronicDiseasesObserver : Function1<List<ChronicDisease.DataBean>?, Unit> {
    override fun invoke(it: List<ChronicDisease.DataBean>?) {
        // A null list is ignored, and the map keeps what it already held.
        if (it != null) {
            MyApplication.getInstance().chronicDiseases.apply {
                for (dataBean in it)
                    put(dataBean.chronicName, dataBean.chronicCode)
            }
        }
    }

}
