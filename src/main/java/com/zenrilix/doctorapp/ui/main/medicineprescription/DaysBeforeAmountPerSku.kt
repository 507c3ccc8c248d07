/*
 * Mapper returning the amountPerSku of the record captured at construction, possibly null,
 * whatever record it is invoked with.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

import kotlin.jvm.functions.Function1

internal class DaysBeforeAmountPerSku(private val recordsBean: RecordsBean) :
    Function1<RecordsBean?, Int?> {
    override fun invoke(bean: RecordsBean?) = recordsBean.amountPerSku
}
