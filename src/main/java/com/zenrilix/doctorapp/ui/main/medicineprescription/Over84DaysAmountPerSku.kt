/*
 * Returns amountPerSku of the record given at construction; the argument passed to invoke is not
 * read.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

internal class Over84DaysAmountPerSku(private val recordsBean: RecordsBean) : Function1<RecordsBean, Int?> {
    override fun invoke(it: RecordsBean): Int? = recordsBean.amountPerSku

}
