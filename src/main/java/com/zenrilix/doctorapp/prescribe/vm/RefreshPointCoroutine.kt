/*
 * Wraps the refreshPoint API call for one patient id as a suspend invokable returning a
 * Boolean-typed response.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager

class RefreshPointCoroutine(private val patientId: String) {
    suspend operator fun invoke(): IBaseObjectResponse<Boolean> =
        RetrofitManager.getInstance().apiDoctor().refreshPoint(patientId)
}
