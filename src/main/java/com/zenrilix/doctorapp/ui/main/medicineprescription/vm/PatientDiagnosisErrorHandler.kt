/*
 * Defines an error callback that shows a ResponseThrowable's errMsg as a short toast.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.temp.ResponseThrowable

val PatientDiagnosisErrorHandler: (ResponseThrowable) -> Unit = {
    ToastUtils.showShort(it.errMsg)
}
