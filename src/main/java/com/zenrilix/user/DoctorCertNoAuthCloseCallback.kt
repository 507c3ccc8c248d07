/*
 * Reacts to the close dialog: closing does nothing, while confirming records a
 * practice-certification page event and opens the hospital-info input screen.
 */
package com.zenrilix.user

import android.content.Intent
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager

class DoctorCertNoAuthCloseCallback constructor(private val activity: DoctorCertActivity) :
    OnCloseInterface {
    /**
     * Dismissal records no event and opens nothing.
     */
    override fun onClose(any: Any) {

    }

    override fun onSuccess(any: Any) {
        PageEventManager.getInstance()
            .onEventMessage(PageEventConstants.PAGE_PRACTICE_CERTIFICATION, "暂不认证")
        val intent = Intent(activity.context, InputHospitalInfoActivity::class.java)
        activity.startActivity(intent)
    }

}
