/*
 * Shows the diagnosis fee returned on success on the western prescription screen, then hides the
 * soft keyboard and posts a pharmacy refresh event.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.blankj.utilcode.util.KeyboardUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent
import org.greenrobot.eventbus.EventBus

class DiagnosisFeeCallback(
    private val activity: WesternEditPreActivity
): OnBasicInterface {

    override fun onSuccess(any: Any) {
        // The payload must be an Int, or this cast throws ClassCastException.
        activity.diagnosisFee = any as Int
        with(activity.mBinding) {
            // Zero shows the free label, while 30 shows "30 元".
            tvDiagnosisFee.text = if (activity.diagnosisFee == 0) "免费" else "$any 元"
        }
        KeyboardUtils.hideSoftInput(activity.window)
        EventBus.getDefault().post(RefreshPharmacyEvent(false))
    }
}
