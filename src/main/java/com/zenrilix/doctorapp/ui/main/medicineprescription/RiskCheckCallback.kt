/*
 * On success, opens the activity's switch-patient dialog, but only when showPatientSwitch was true
 * at construction; the passed value is not read.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnBasicInterface

internal class RiskCheckCallback(
    private val showPatientSwitch: Boolean,
    private val activity: WesternMedicinePrescriptionActivity,
) : OnBasicInterface {
    override fun onSuccess(any: Any) {
        if (showPatientSwitch) {
            activity.showSwitchPatientDialog()
        }
    }
}
