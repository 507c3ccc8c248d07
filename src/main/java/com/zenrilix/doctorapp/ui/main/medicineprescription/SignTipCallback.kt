package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnBasicInterface

/**
 * Success callback that takes no action.
 */
class SignTipCallback internal constructor() : OnBasicInterface {
    override fun onSuccess(any: Any) {
        // Nothing to do once the sign tip has been acknowledged.
    }
}
