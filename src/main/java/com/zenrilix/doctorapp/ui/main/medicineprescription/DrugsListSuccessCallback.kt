package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnBasicInterface

/** 药品列表请求回调 */
class DrugsListSuccessCallback : OnBasicInterface {
    // 结果无需处理
    override fun onSuccess(any: Any) {
    }
}
