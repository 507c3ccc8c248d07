/*
 * Returns usageFrequency of the record given at construction; the argument passed to invoke is
 * never read.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

internal class OverSumDaysUsageFrequency(private val recordsBean: RecordsBean) : Function1<RecordsBean, String?> {
    override fun invoke(it: RecordsBean): String? = recordsBean.usageFrequency

}
