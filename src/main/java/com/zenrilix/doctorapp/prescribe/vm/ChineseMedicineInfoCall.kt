/*
 * Requests Chinese medicine info from the doctor API; it takes no parameters.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.RetrofitManager

suspend fun chineseMedicineInfoCall() =
    RetrofitManager.getInstance().apiDoctor().getChineseMedicineInfo()
