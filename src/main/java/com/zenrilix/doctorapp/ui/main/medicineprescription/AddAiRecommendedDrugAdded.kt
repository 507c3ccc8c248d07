/*
 * Marks the captured AI-recommended drug item as adopted, re-renders the activity's recommendation
 * list from its current items, then shows a short success toast.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.network.entiry.BasicResponse

internal class AddAiRecommendedDrugAdded(
    private val item: BasicResponse.AiRecommendDrugItemResp,
    private val activity: WesternMedicinePrescriptionActivity,
) : () -> Unit {
    override fun invoke() {
        item.setAdopted(true)
        activity.renderAiRecommendDrugItems(activity.currentAiRecommendItems())
        ToastUtils.showShort("加入成功")
    }
}
