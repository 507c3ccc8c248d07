/*
 * Handles a successful diagnosis fee setting by updating the activity's fee, hiding the keyboard,
 * then posting a pharmacy refresh event.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.blankj.utilcode.util.KeyboardUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent

import org.greenrobot.eventbus.EventBus

class DiagnosisFeeSettingCallback internal constructor(
    private val activity: WesternMedicinePrescriptionActivity
) : OnBasicInterface {
    override fun onSuccess(any1: Any) {
        // The result must be an Int; any other type throws ClassCastException before the later
        // steps run.
        activity.updateDiagnosisFeeForCurrentScene(any1 as Int)
        KeyboardUtils.hideSoftInput(activity.window)
        EventBus.getDefault().post(RefreshPharmacyEvent(false))
    }
}
