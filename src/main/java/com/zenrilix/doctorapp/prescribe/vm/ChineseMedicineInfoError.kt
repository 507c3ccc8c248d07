/*
 * Error callback that only logs the failure's errMsg, so the user sees no message.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.temp.ResponseThrowable

object ChineseMedicineInfoError: (ResponseThrowable) -> Unit{
    override fun invoke(it: ResponseThrowable)  {
        LogCUtils.d("getChineseMedicineInfo msg ${it.errMsg}")
    }
}
