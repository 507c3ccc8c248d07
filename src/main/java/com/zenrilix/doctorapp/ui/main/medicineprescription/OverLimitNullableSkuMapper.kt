/*
 * Mapper returning the captured over-limit record's sku, possibly null, whatever record it is
 * invoked with.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

import kotlin.jvm.functions.Function1

internal class OverLimitNullableSkuMapper(private val overLimitDrug: RecordsBean) :
    Function1<RecordsBean, String?> {
    override fun invoke(it: RecordsBean) = overLimitDrug.sku
}
