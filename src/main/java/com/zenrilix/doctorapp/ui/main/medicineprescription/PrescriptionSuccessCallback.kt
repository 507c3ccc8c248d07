/*
 * Callback that fires on a successful prescription: it sets the activity's isZf flag to true, then
 * hands the activity and the onCanFinish lambda to the activity's static dismiss-and-finish
 * helper.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnBasicInterface

class PrescriptionSuccessCallback internal constructor(
    private val activity: WesternMedicinePrescriptionActivity,
    private val onCanFinish: () -> Unit
) : OnBasicInterface {
    override fun onSuccess(any: Any) {
        // The flag is set before the helper is called, so anything the helper triggers already
        // sees isZf as true.
        activity.isZf = true
        WesternMedicinePrescriptionActivity.`showPrescriptionDialog$dismissAndFinish`(activity, onCanFinish)
    }
}
