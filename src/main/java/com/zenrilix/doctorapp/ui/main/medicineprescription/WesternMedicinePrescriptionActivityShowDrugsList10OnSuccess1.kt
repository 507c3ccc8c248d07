package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnBasicInterface

/**
 * No-op success callback, for a call that requires a listener.
 */
class WesternMedicinePrescriptionActivityShowDrugsList10OnSuccess1 internal constructor() :
    OnBasicInterface {
    override fun onSuccess(any: Any) {

    }
}
