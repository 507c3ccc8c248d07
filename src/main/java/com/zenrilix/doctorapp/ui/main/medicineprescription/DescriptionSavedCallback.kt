/*
 * Takes a saved description, shows it in the edit field of the activity's current row, and stores
 * it on that row's record.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnBasicInterface

class DescriptionSavedCallback(private val activity: WesternEditPreActivity) : OnBasicInterface {
    override fun onSuccess(any: Any) {
        val description = any.toString()
        activity.westernDrugsInPreEditAdapter?.setTextOnEdittext(activity, activity.mPosition, description)
        // getOrNull skips the save when mPosition is outside mRecordsBeanList.
        activity.mRecordsBeanList.getOrNull(activity.mPosition)?.apply {
            this.description = description
            save()
        }
    }

}
