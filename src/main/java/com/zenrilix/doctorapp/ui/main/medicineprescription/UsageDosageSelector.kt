/*
 * Returns usageDosage of the record captured at construction; the record passed to invoke is not
 * read.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

internal class UsageDosageSelector(
    private val recordsBean: RecordsBean,
) : (RecordsBean) -> String? {
    override fun invoke(it: RecordsBean): String? {
        return recordsBean.usageDosage
    }
}
