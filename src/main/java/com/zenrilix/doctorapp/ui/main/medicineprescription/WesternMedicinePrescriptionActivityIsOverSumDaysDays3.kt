package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

import kotlin.jvm.functions.Function1

/**
 * Getter that ignores its argument and returns usageFrequency of the captured bean.
 */
internal class WesternMedicinePrescriptionActivityIsOverSumDaysDays3(private val recordsBean: RecordsBean) :
    Function1<RecordsBean, String?> {
    override fun invoke(it: RecordsBean) = recordsBean.usageFrequency
}
