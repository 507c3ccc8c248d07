/*
 * Reports a used-prescription loading failure as a short toast of errMsg passed through
 * toString().
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.temp.ResponseThrowable

fun onLoadUsedPrescriptionError(error: ResponseThrowable) {
    ToastUtils.showShort(error.errMsg.toString())
}
