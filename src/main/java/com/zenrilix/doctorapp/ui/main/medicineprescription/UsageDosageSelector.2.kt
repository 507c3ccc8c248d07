package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean
import kotlin.jvm.internal.Lambda

internal class UsageDosageSelector(private val recordsBean: RecordsBean) :
    Lambda<String?>(1), Function1<RecordsBean, String?> {
    /**
     * Always returns the usage dosage of the bean captured at construction; the bean passed in is
     * ignored.
     */
    override fun invoke(bean: RecordsBean): String? {
        return recordsBean.usageDosage
    }
}
