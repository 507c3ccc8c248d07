/*
 * Receives the custom diagnosis fee the doctor entered, applies it to the host as a Double, and
 * then hides the soft keyboard.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import com.blankj.utilcode.util.KeyboardUtils
import com.zenrilix.common.api.OnBasicInterface

/**
 * 自定义诊断费确认回调
 */
class DiagnosisFeeSettingConfirmCallback(private val host: HerbsPrescriptionFragment) : OnBasicInterface {
    override fun onSuccess(data: Any) {
        // data must be an Int; for example, 40 becomes 40.0.
        host.updateDiagnosisFee((data as Int).toDouble())
        KeyboardUtils.hideSoftInput(host.requireActivity())
    }
}
