/*
 * Handles usage-time entries the same way as the frequency observer: on success the list becomes a
 * Gson JSON string stored in SharedPreferences via SPStaticUtils.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.Gson
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.entiry.prescription.PopDuageData

class UsageTimeObserver : BaseListObserver<PopDuageData.DataBean>() {
    override fun onSuccess(data: List<PopDuageData.DataBean>) {
        super.onSuccess(data)

        // An empty list is still written, as an empty JSON array.
        val toJson = Gson().toJson(data)
        SPStaticUtils.put("WESTERN_MEDICINE_USAGE_TIME", toJson)
    }

    override fun onFail(code: Int, msg: String) {
        super.onFail(code, msg)
    }

}
