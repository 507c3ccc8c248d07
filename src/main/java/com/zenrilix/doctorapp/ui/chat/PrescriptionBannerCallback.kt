/*
 * Reloads the fragment's medication suggestion info after a UIKit call finishes, on error and on
 * success alike.
 */
package com.zenrilix.doctorapp.ui.chat

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

class PrescriptionBannerCallback(
    private val fragment: ChatNewFragment
) : IUIKitCallBack {
    override fun onError(
        module: String?,
        errCode: Int,
        errMsg: String?
    ) {
        // The error details are ignored, and the reload runs the same as on success.
        fragment.loadMedicationSuggestionInfo()
    }

    override fun onSuccess(data: Any?) {
        fragment.loadMedicationSuggestionInfo()
    }
}
