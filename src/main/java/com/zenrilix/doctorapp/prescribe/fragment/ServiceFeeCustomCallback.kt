/*
 * Applies a service fee the doctor typed in. It stores the fee on the prescription info, shows the
 * fee label, and refreshes the prescription details.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import com.zenrilix.common.api.OnBasicInterface

class ServiceFeeCustomCallback(private val host: HerbsPrescriptionFragment) : OnBasicInterface {
    override fun onSuccess(data: Any) {
        host.herbsPreInfo.serviceFee = if (data as Int > 0) {
            data.toInt().toDouble()
        } else {
            0.0
        }
        // For example, 50 stores 50.0 and shows 50元, while 0 or less stores 0.0 and shows 免费.
        host.mBinding.tvServiceFee.text = if (data > 0) {
            "${data.toInt()}元"
        } else {
            "免费"
        }
        host.showPrescriptionDetails()
    }

}
