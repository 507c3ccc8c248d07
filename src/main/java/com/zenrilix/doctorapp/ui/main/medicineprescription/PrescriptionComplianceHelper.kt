/*
 * Enforces the five-drug-type limit for a single prescription and opens a chat with the doctor's
 * assistant. shouldBlockAddDrugByTypeLimit shows the limit dialog itself, so callers only act on
 * its Boolean. openAssistantChat requests a group asynchronously and navigates only on success.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.tencent.imsdk.v2.V2TIMConversation
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.PrescriptionComplianceDialog
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

object PrescriptionComplianceHelper {
    private const val MAX_DRUG_TYPES = 5

    @JvmStatic
    fun shouldBlockAddDrugByTypeLimit(
        context: Context,
        currentDrugList: List<RecordsBean>,
        specCode: String?
    ): Boolean {
        // An entry whose specCode is already in the list never counts as a new type, even at the
        // limit.
        val isSameDrugType = currentDrugList.any { it.specCode == specCode }
        // Counts list entries, not distinct specCodes. With five entries a new specCode is
        // blocked, and with four it passes.
        if (!isSameDrugType && hasReachedDrugTypeLimit(currentDrugList.size)) {
            showDrugTypeLimitDialog(context)
            return true
        }
        return false
    }

    @JvmStatic
    fun showDrugTypeLimitDialog(context: Context, text: String = "《处方管理办法》规定，单张处方开具药品不得超过5种。如需继续添加，请新开一张处方。") {
        PrescriptionComplianceDialog(
            context,
            text,
            "我知道了"
        ).show()
    }

    fun openAssistantChat(context: Context) {
        RetrofitManager.getInstance()
            .apiDoctor()
            .callNurse()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.Group>() {
                override fun onSuccess(data: BasicResponse.Group) {
                    super.onSuccess(data)
                    // Builds a group conversation from the returned groupId with a prefilled
                    // message, then starts the chat screen.
                    val chatInfo = ChatInfo().apply {
                        businessType = 1
                        type = V2TIMConversation.V2TIM_GROUP
                        id = data.groupId
                        chatName = "我的助理"
                        scene = 1
                        textMsg = "你好，系统提示我无开具中药处方的权限。"
                    }
                    context.startActivity(
                        ChatNewActivity.newIntent(
                            context,
                            chatInfo
                        )
                    )
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    // On failure the server message is shown as a toast and no screen opens.
                    ToastUtils.showShort(msg)
                }
            })
    }

    @JvmStatic
    fun hasReachedDrugTypeLimit(drugsSize: Int): Boolean {
        // True from five upward: 5 gives true and 4 gives false.
        return drugsSize >= MAX_DRUG_TYPES
    }

    @JvmStatic
    fun isDrugTypeLimitExceeded(drugsSize: Int): Boolean {
        // True only above five: 5 gives false and 6 gives true.
        return drugsSize > MAX_DRUG_TYPES
    }
}
