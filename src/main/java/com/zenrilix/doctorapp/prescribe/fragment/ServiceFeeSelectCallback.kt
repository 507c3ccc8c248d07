/*
 * Handles a service fee pick. The custom entry opens an input dialog whose result goes to
 * ServiceFeeCustomCallback. Any other pick must be an Int and is applied here with the same
 * storing, label and refresh steps.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.InputDefaultNumDialog

class ServiceFeeSelectCallback(private val host: HerbsPrescriptionFragment) : OnBasicInterface {
    override fun onSuccess(data: Any) {
        // The string check runs before the Int cast, so the custom entry is never cast.
        if (data.toString() == "自定义") {
            InputDefaultNumDialog(host.mContext, "医事服务费", ServiceFeeCustomCallback(host)).show()
        } else {
            host.herbsPreInfo.serviceFee = if (data as Int > 0) {
                data.toInt().toDouble()
            } else {
                0.0
            }
            // The smart cast from the check above lets data be compared as an Int here; for
            // example, 0 shows 免费.
            host.mBinding.tvServiceFee.text = if (data > 0) {
                "${data.toInt()}元"
            } else {
                "免费"
            }
            host.showPrescriptionDetails()
        }
    }
}
