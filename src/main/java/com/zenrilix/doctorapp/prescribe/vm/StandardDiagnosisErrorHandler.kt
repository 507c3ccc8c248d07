/*
 * Handles a failed standard-diagnosis request by only logging its error message at debug level. No
 * toast is shown.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.temp.ResponseThrowable

internal object StandardDiagnosisErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        LogCUtils.d("getStandardDiagnosis  = ${it.errMsg}")
    }
}
