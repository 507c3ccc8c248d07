/*
 * Applies a dosage text chosen in the activity's dosage dialog to one drug row and may store it
 * for reuse.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnDosageInterface

/**
 * Same flow as UsageFrequencyCustomCallback, but stores the chosen dosage under type code 2.
 */
class UsageTimeCustomCallback (
        private val activity: WesternEditPreActivity,
        private val bus: Int,
        private val position: Int
) : OnDosageInterface {
    override fun onSuccess(any: Any, isSet: Boolean) {
        // drugsDosageDialog must be set before this runs, or the !! throws.
        activity.drugsDosageDialog!!.dismiss()
        // The result must be a String; any other type throws ClassCastException.
        activity.content = any as String
        activity.updateDrugInfo(bus, position)
        // Only when isSet is true is the text also sent to the view model.
        if (isSet) {
            activity.mViewModel.addDrugsDosage(2, activity.content!!)
        }
    }

}
