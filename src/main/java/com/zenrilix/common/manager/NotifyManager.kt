/*
 * Sends a one-off "online" notification through the doctor API on the scheduler from
 * NetworkScheduler, then logs whether it succeeded or failed; nothing is returned to the caller.
 */
package com.zenrilix.common.manager

import com.blankj.utilcode.util.LogUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager

object NotifyManager {
    fun notifyOnline() {
        RetrofitManager.getInstance().apiDoctor().notifyDoctor().compose(NetworkScheduler.compose()).subscribe(object : BaseObjectObserver<String>() {
            override fun onSuccess(data: String) {
                // Calling super keeps the base observer's behaviour; a code 999 response never
                // reaches here, because the base observer sends it to onSessionInvalid.
                super.onSuccess(data)
                LogUtils.d("notifyOnline success")
            }

            override fun onFail(code: Int, msg: String) {
                super.onFail(code, msg)
                LogUtils.d("notifyOnline onFail code = $code")
            }
        })
    }
}
