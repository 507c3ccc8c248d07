package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.temp.ResponseThrowable

/**
 * Passing this handler drops every failure without any log or message.
 */
object DoctorStandardError: (ResponseThrowable) -> Unit{
    override fun invoke(it: ResponseThrowable)  {
        // Errors are silently ignored here.
    }
}
