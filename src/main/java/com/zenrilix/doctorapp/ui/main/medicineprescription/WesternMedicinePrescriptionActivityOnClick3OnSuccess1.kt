package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.blankj.utilcode.util.KeyboardUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent

import org.greenrobot.eventbus.EventBus

class WesternMedicinePrescriptionActivityOnClick3OnSuccess1 internal constructor(
    private val activity: WesternMedicinePrescriptionActivity
) : OnBasicInterface {
    /**
     * The cast throws ClassCastException unless the caller passes an Int; the fee is applied
     * before the refresh event is posted.
     */
    override fun onSuccess(any1: Any) {
        activity.updateDiagnosisFeeForCurrentScene(any1 as Int)
        KeyboardUtils.hideSoftInput(activity.window)
        EventBus.getDefault().post(RefreshPharmacyEvent(false))
    }
}
