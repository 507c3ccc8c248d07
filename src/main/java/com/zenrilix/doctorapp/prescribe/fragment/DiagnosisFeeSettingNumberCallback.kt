/*
 * Applies a diagnosis fee picked from a list to the host fragment.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import com.zenrilix.common.api.OnBasicInterface

class DiagnosisFeeSettingNumberCallback(private val host: HerbsPrescriptionFragment) : OnBasicInterface {
    override fun onSuccess(data: Any) {
        // 选中金额大于 0 时使用该金额，否则诊断费为 0。
        host.updateDiagnosisFee(if (data as Int > 0) {
            data.toInt().toDouble()
        } else {
            0.0
        })
    }
}
