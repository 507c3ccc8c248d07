/*
 * Fetches the last herbal prescription for the given request from the doctor API inside a
 * coroutine.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest

suspend fun lastHerbsPreCall(lastPrescription: BasicRequest.LastPrescription)=
    RetrofitManager.getInstance().apiDoctor().getHerbsLastPre(lastPrescription)
