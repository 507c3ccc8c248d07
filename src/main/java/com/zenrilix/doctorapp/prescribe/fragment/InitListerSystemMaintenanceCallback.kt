/*
 * Callback that ignores its data and asks the host fragment to run the system-maintenance check.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import com.zenrilix.common.api.OnBasicInterface

class InitListerSystemMaintenanceCallback(private val host: HerbsPrescriptionFragment) : OnBasicInterface {
    override fun onSuccess(data: Any) {
        host.checkSystemMaintenance()
    }
}
