/*
 * Sends each success to the activity's overUpperLimit handler and ignores the value passed in.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnBasicInterface

class OverUpperLimitCallback(private val activity: WesternEditPreActivity) : OnBasicInterface {
    override fun onSuccess(any: Any) {
        activity.overUpperLimit()
    }
}
