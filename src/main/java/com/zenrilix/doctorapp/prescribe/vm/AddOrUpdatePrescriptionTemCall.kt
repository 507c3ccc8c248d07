/*
 * Wraps the doctor API's add-or-update prescription template request as a suspend call for
 * coroutine callers.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest

suspend fun addOrUpdatePrescriptionTemCall(usedPrescriptionReq:BasicRequest.PreTemplateReq) =
    RetrofitManager.getInstance().apiDoctor().addOrUpdatePrescriptionTem(usedPrescriptionReq)
