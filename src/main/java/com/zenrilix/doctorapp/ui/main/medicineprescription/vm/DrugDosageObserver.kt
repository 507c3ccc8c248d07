/*
 * Caches a successful list response of usage-time entries as a Gson JSON string in
 * SharedPreferences via SPStaticUtils, with the constructor's type choosing the storage key.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.Gson
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.PopDuageData

class DrugDosageObserver(private val type: Int) : BaseListObserver<BasicResponse.UsageTimeRsn>() {

    override fun onSuccess(data: List<BasicResponse.UsageTimeRsn>) {
        super.onSuccess(data)
        val toJson = Gson().toJson(data)
        // Only type 1 writes the frequency key; any other value, such as 0 or 2, writes the time
        // key.
        if (type == 1) {
            SPStaticUtils.put("WESTERN_MEDICINE_CUS_USAGE_FREQUENCY", toJson)
        } else {
            SPStaticUtils.put("WESTERN_MEDICINE_CUS_USAGE_TIME", toJson)
        }
    }

    override fun onFail(code: Int, msg: String) {
        super.onFail(code, msg)
    }

}
