/*
 * Handles a failed request by logging its error message at debug level and showing the same
 * message in a short toast.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.temp.ResponseThrowable

internal object MyHerbsPrescriptionErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        LogCUtils.d("getMyHerbsPrescription = ${it.errMsg}")
        ToastUtils.showShort(it.errMsg.toString())
    }
}
