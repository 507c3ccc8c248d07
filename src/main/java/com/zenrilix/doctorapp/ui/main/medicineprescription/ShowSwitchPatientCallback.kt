/*
 * Opens the activity's switch-patient dialog on success, but only when the flag given at
 * construction is true; the result value is ignored.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnBasicInterface

class ShowSwitchPatientCallback(
        private val showPatientSwitch: Boolean,
        private val activity: WesternEditPreActivity
) : OnBasicInterface {
    override fun onSuccess(any: Any) {
        if (showPatientSwitch) {
            activity.showSwitchPatientDialog()
        }
    }

}
