package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

import kotlin.jvm.functions.Function1

/**
 * Getter that ignores its argument and returns rxUpperLimit of the captured drug.
 */
internal class WesternMedicinePrescriptionActivityOverUpperLimitS2(private val overLimitDrug: RecordsBean) :
    Function1<RecordsBean, Int?> {
    override fun invoke(it: RecordsBean) = overLimitDrug.rxUpperLimit
}
