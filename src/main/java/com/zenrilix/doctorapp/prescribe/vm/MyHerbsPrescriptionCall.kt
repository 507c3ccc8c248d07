/*
 * Suspend wrapper that fetches the prescription library from the doctor API for the given request
 * body; call it from a coroutine.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest

suspend fun myHerbsPrescriptionCall(myPrescriptionLib: BasicRequest.MyPrescriptionLib)=
    RetrofitManager.getInstance().apiDoctor().getMyPrescriptionLibrary(myPrescriptionLib)
