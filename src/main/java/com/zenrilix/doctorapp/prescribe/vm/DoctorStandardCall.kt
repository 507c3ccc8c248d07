/*
 * Suspend wrapper around the doctor API's getDoctorStandard request; its return type is inferred
 * from that method.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest

suspend fun doctorStandardCall(doctorStandardReq: BasicRequest.DoctorStandardReq) =
    RetrofitManager.getInstance().apiDoctor().getDoctorStandard(doctorStandardReq)
