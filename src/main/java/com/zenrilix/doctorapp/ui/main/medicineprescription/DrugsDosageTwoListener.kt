/*
 * Closes the dosage dialog, stores the chosen text on the activity and applies it through
 * updateDrugInfo for bus and position.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnDosageInterface

internal class DrugsDosageTwoListener(
    private val activity: WesternMedicinePrescriptionActivity,
    private val bus: Int,
    private val position: Int,
) : OnDosageInterface {
    override fun onSuccess(any: Any, isSet: Boolean) {
        activity.drugsDosageDialog!!.dismiss()
        activity.content = any as String
        activity.updateDrugInfo(bus, position)
        // When isSet is true, the text is also saved through addDrugsDosage with type 2.
        if (isSet) {
            activity.mViewModel.addDrugsDosage(2, activity.content!!)
        }
    }
}
