/*
 * Handles the reply to an add-drugs request: it toasts a limit tip, records the returned drugs for
 * the logged-in user, posts drug and pharmacy refresh events, refreshes the activity's drug views
 * and runs the success callback. On failure it toasts the server message and runs the failure
 * callback.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData
import com.zenrilix.doctorapp.event.RefreshDrugsEvent
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent
import org.greenrobot.eventbus.EventBus

class AddDrugsObserver(
    private val appendToDrugList: Boolean,
    private val activity: WesternMedicinePrescriptionActivity,
    private val skipAiRecommendationRefresh: Boolean,
    private val onSuccessCallback: (() -> Unit)?,
    private val onFailureCallback: (() -> Unit)?,
) : BaseObjectObserver<AddDrugsNewData>() {
    override fun onSuccess(addDrugsData: AddDrugsNewData) {
        super.onSuccess(addDrugsData)
        val limitTips: List<String>? = addDrugsData.limitTips
        // Only the first tip is shown, even when several are returned.
        if (CollectionUtils.isNotEmpty(limitTips)) {
            ToastUtils.showLong(limitTips!![0])
        }
        // True passes the data to addDrugListToPre and false to updateDrugListInfo.
        if (appendToDrugList) {
            RecordHelper.getInstance().addDrugListToPre(activity.loginUserId, addDrugsData)
        } else {
            RecordHelper.getInstance().updateDrugListInfo(activity.loginUserId, addDrugsData)
        }
        EventBus.getDefault()
            .post(RefreshDrugsEvent())
        EventBus.getDefault()
            .post(
                RefreshPharmacyEvent(
                    true,
                    skipAiRecommendationRefresh,
                ),
            )
        // Both calls get the inverse of skipAiRecommendationRefresh, which matches the flag sent
        // in the pharmacy event above.
        activity.resetDrugData(!skipAiRecommendationRefresh)
        activity.applyForbiddenDrugModeIfNeeded(!skipAiRecommendationRefresh)
        activity.showDrugsList()
        onSuccessCallback?.invoke()
    }

    override fun onFail(code: Int, msg: String) {
        super.onFail(code, msg)
        ToastUtils.showLong(msg)
        onFailureCallback?.invoke()
    }
}
