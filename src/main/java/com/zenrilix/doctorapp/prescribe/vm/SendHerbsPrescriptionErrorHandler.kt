/*
 * Handles a failed prescription send by showing the error message as a short toast, then
 * dismissing the loading dialog.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.dialog.LoadingDialog
import com.zenrilix.common.temp.ResponseThrowable

object SendHerbsPrescriptionErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        ToastUtils.showShort(it.errMsg.toString())
        LoadingDialog.dismissLoading()
    }
}
