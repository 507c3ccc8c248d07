package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.temp.ResponseThrowable

/**
 * Error handler shaped as a function value; it only logs, so the user sees nothing.
 */
object AddOrUpdatePrescriptionTemError :(ResponseThrowable) -> Unit{
    override fun invoke(it: ResponseThrowable)  {
        LogCUtils.d("it) = ${it.errMsg}")
    }
}
