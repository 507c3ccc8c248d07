/*
 * Maps any record to the sku of the over-limit drug given at construction, ignoring its argument.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

internal class OverLimitSkuMapper(
    private val overLimitDrug: RecordsBean
): (RecordsBean) -> String {

    override fun invoke(it: RecordsBean): String {
        return overLimitDrug.sku
    }
}
