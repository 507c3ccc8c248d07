/*
 * Error callback for a failed template save that only writes the error message to the debug log.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.temp.ResponseThrowable

object AddOrUpdatePrescriptionTemErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        LogCUtils.d("it) = " + it.errMsg)
    }
}
