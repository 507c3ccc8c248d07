package com.zenrilix.doctorapp.prescribe.vm

import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.temp.ResponseThrowable

/**
 * Error handler shaped as a function value; it logs and shows the server message.
 */
object AddOrUpdatePrescriptionTemError :(ResponseThrowable) -> Unit{
    override fun invoke(it: ResponseThrowable)  {
        LogCUtils.d("it) = ${it.errMsg}")
        ToastUtils.showShort(it.errMsg.toString())
    }
}
