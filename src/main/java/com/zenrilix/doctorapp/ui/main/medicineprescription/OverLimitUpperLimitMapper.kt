/*
 * Maps any record to the possibly null rxUpperLimit of the over-limit drug given at construction.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

internal class OverLimitUpperLimitMapper(
    private val overLimitDrug: RecordsBean
): (RecordsBean) -> Int? {

    override fun invoke(it: RecordsBean): Int? {
        return overLimitDrug.rxUpperLimit
    }
}
