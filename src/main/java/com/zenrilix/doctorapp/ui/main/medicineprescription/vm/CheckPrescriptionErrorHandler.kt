/*
 * Error callback for the prescription check that shows the failure's error message in a short
 * toast.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.temp.ResponseThrowable

object CheckPrescriptionErrorHandler: (ResponseThrowable)->Unit{
    override fun invoke(it: ResponseThrowable) {
        ToastUtils.showShort(it.errMsg)
    }

}
