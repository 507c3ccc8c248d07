/*
 * Error callback for the audit request that shows the failure's error message to the user as a
 * short toast.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.temp.ResponseThrowable

object AuditPrePrescriptionErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        ToastUtils.showShort(it.errMsg)
    }
}
