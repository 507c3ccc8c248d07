/*
 * On a debounced click, logs a practice-certification page event, then requests a nurse group and
 * passes the result to DoctorCertNurseGroupObserver, which opens the chat.
 */
package com.zenrilix.user

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager

class DoctorCertNurseClickListener constructor() : ClickUtils.OnDebouncingClickListener() {
    /**
     * Debouncing stops rapid taps from sending several callNurse requests.
     */
    override fun onDebouncingClick(v: View?) {
        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRACTICE_CERTIFICATION, "联系客服")
        RetrofitManager.getInstance().apiDoctor().callNurse()
            .compose(NetworkScheduler.compose())
            .subscribe(DoctorCertNurseGroupObserver())
    }
}
