/*
 * Mapper returning the captured record's usageFrequency string, possibly null, regardless of the
 * record passed to invoke.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

import kotlin.jvm.functions.Function1

internal class DaysBeforeUsageFrequency(private val recordsBean: RecordsBean) :
    Function1<RecordsBean?, String?> {
    override fun invoke(bean: RecordsBean?) =
        recordsBean.usageFrequency
}
