/*
 * Forwards every success to the activity's overUpperLimit handler; the value passed to onSuccess
 * is not read.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnBasicInterface

class WesternMedicinePrescriptionActivityOverUpperLimitCallback(
    private val activity: WesternMedicinePrescriptionActivity,
) : OnBasicInterface {
    override fun onSuccess(any: Any) {
        activity.overUpperLimit()
    }
}
