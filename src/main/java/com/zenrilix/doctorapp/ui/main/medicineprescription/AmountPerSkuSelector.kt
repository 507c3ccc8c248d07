/*
 * Returns amountPerSku of the record captured at construction; the record passed to invoke is not
 * read.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

internal class AmountPerSkuSelector(
    private val recordsBean: RecordsBean,
) : (RecordsBean) -> Int? {
    override fun invoke(it: RecordsBean): Int? {
        return recordsBean.amountPerSku
    }
}
