/*
 * Forwards a confirmed choice to the activity as file-or-photo option 1.
 */
package com.zenrilix.user

import com.zenrilix.common.api.OnBasicInterface

class DoctorCertSelectOptionOne constructor(private val activity: DoctorCertActivity) :
    OnBasicInterface {
    override fun onSuccess(any: Any) {
        activity.openFileOrTakePhoto(1)
    }

}
