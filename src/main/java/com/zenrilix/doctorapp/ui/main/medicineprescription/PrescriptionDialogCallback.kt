/*
 * Closes the western prescription screen when the prescription dialog reports success, then
 * dismisses that dialog.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.doctorapp.ui.dialog.PrescriptionDialog

/** 处方弹窗回调 */
class PrescriptionDialogCallback(
    private val activity: WesternEditPreActivity
) : OnBasicInterface {
    // 从弹窗回调关闭页面
    override fun onSuccess(any: Any) {
        activity.apply {
            goFinishActivity()
            // Throws if prescriptionDialog is null at this point.
            prescriptionDialog!!.dismiss()
        }
    }
}
