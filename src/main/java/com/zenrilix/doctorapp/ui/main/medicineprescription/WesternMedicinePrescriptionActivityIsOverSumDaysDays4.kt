package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

import kotlin.jvm.functions.Function1

/**
 * Getter that ignores its argument and returns usageDosage of the captured bean.
 */
internal class WesternMedicinePrescriptionActivityIsOverSumDaysDays4(private val recordsBean: RecordsBean) :
    Function1<RecordsBean, String?> {
    override fun invoke(it: RecordsBean) = recordsBean.usageDosage
}
