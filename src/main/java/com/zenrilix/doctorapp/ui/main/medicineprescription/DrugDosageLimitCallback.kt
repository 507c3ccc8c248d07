/*
 * Callback whose success handler accepts any result and does nothing with it.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnBasicInterface

class DrugDosageLimitCallback internal constructor() :
    OnBasicInterface {
    override fun onSuccess(any: Any) {}
}
