/*
 * Reports a doctor-detail loading failure as a short toast of its errMsg.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.temp.ResponseThrowable

fun onLoadDoctorDetailError(error: ResponseThrowable) {
    ToastUtils.showShort(error.errMsg)
}
