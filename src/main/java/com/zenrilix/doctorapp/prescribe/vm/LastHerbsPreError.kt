/*
 * Error callback for the last-prescription fetch: it only logs errMsg and shows no toast.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.temp.ResponseThrowable

object LastHerbsPreError: (ResponseThrowable) -> Unit{
    override fun invoke(it: ResponseThrowable) {
        LogCUtils.d("getHerbsLastPre  = ${it.errMsg}")
    }


}
