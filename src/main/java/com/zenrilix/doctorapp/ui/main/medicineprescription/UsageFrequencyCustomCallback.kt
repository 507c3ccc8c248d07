package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnDosageInterface

/**
 * Handles the dosage dialog for the first dosage kind; it differs from UsageTimeCustomCallback
 * only in the type code passed when saving.
 */
class UsageFrequencyCustomCallback(
        private val activity: WesternEditPreActivity,
        private val bus: Int,
        private val position: Int,
) : OnDosageInterface {
    override fun onSuccess(any: Any, isSet: Boolean) {
        activity.drugsDosageDialog!!.dismiss()
        // The cast throws if the dialog ever delivers a non-String result.
        activity.content = any as String
        activity.updateDrugInfo(bus,position)
        if (isSet) {
            // Type code 1 marks this as the first dosage kind when storing the chosen text.
            activity.mViewModel.addDrugsDosage(1, activity.content!!)
        }
    }

}
