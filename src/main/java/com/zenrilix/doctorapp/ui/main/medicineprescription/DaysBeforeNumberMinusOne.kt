/*
 * Mapper yielding the captured record's number minus one, e.g. number 3 gives 2; a null number
 * throws NullPointerException.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

import kotlin.jvm.functions.Function1

internal class DaysBeforeNumberMinusOne(private val recordsBean: RecordsBean) :
    Function1<RecordsBean?, Int?> {
    override fun invoke(bean: RecordsBean?) = recordsBean.number!! - 1
}
