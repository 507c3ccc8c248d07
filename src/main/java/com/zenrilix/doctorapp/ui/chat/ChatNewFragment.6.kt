package com.zenrilix.doctorapp.ui.chat

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentChatNewBinding
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(), CustomBackPressHandler {
    internal lateinit var mChatInfo: ChatInfo
    internal var enquiryInfo: BasicResponse.EnquiryInfo =
        BasicResponse.EnquiryInfo() // 问诊信息

    private var medicationSuggestionMessageId: String = ""
    private var medicationSuggestionMessageText: String = ""
    private var collaborationBannerBaseMessagePaddingBottom: Int? = null
    private var medicationSuggestionInfoLoading = false
    private var medicationSuggestionInfoPendingReload = false

    private fun isSpecialistDoctorTag(tag: String?): Boolean {
        val safeTag = tag ?: ""
        // A tag containing the patient marker never counts, even if it also contains a doctor
        // title. Platform doctor tags are excluded before the title words are checked. A null tag
        // is treated as empty and returns false.
        return !safeTag.contains("患者") &&
            !isPlatformDoctorTag(safeTag) &&
            (safeTag.contains("专科") || safeTag.contains("医生") || safeTag.contains("医师") || safeTag.contains("主任"))
    }

    internal fun loadMedicationSuggestionInfo() {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo) || !CollaborationUiMapper.isPlatformDoctorView(mChatInfo)) {
            LogCUtils.d(
                "MEDICATION_SUGGESTION_INFO_DEBUG",
                "skip collaborationChat=${CollaborationUiMapper.isCollaborationChat(mChatInfo)}, platformDoctorView=${CollaborationUiMapper.isPlatformDoctorView(mChatInfo)}",
            )
            clearMedicationSuggestionBanner()
            return
        }
        // When the chat holds no specialist id, the sender of the reminder message is used. A
        // missing or non-numeric id becomes 0 and the request is skipped.
        val specialistDoctorId = mChatInfo.collaborationSpecialistDoctorId.ifEmpty {
            getCollaborationMedicationSuggestionReminderSenderId()
        }
        val doctorId = specialistDoctorId.toLongOrNull() ?: 0L
        val patientId = getPatientApiTargetId().toLongOrNull() ?: 0L
        // The request is skipped without clearing the banner, so a banner already shown stays
        // visible.
        if (doctorId <= 0L || patientId <= 0L) {
            LogCUtils.d(
                "MEDICATION_SUGGESTION_INFO_DEBUG",
                "skip invalid params specialistDoctorId=$specialistDoctorId, doctorId=$doctorId, patientId=$patientId",
            )
            return
        }
        // Calls made while a request is in flight are merged into one follow-up request, which
        // runs once the current one finishes. Any number of such calls give exactly one reload.
        if (medicationSuggestionInfoLoading) {
            LogCUtils.d(
                "MEDICATION_SUGGESTION_INFO_DEBUG",
                "pending reload doctorId=$doctorId, patientId=$patientId",
            )
            medicationSuggestionInfoPendingReload = true
            return
        }

        LogCUtils.d(
            "MEDICATION_SUGGESTION_INFO_DEBUG",
            "request /api/message/listMedicationSuggestionInfo doctorId=$doctorId, patientId=$patientId",
        )
        medicationSuggestionInfoLoading = true
        // The pending flag is cleared before sending, so only calls that arrive while this request
        // is in flight can queue a follow-up.
        medicationSuggestionInfoPendingReload = false
        RetrofitManager.getInstance().apiDoctor()
            .getMedicationSuggestionInfo(BasicRequest.MedicationSuggestionInfoReq(doctorId, patientId))
            .compose(NetworkScheduler.compose()).subscribe(object : BaseObjectObserver<BasicResponse.MedicationSuggestionInfo>() {
                override fun onSuccess(data: BasicResponse.MedicationSuggestionInfo) {
                    // The loading flag is cleared before the reload check, so the call inside
                    // reloadMedicationSuggestionInfoIfNeeded is not swallowed as another pending
                    // request.
                    medicationSuggestionInfoLoading = false
                    medicationSuggestionMessageId = data.messageId.orEmpty()
                    medicationSuggestionMessageText = data.messageText.orEmpty()
                    LogCUtils.d(
                        "MEDICATION_SUGGESTION_INFO_DEBUG",
                        "success messageId=$medicationSuggestionMessageId, messageText=$medicationSuggestionMessageText",
                    )
                    updateCollaborationPrescriptionBanner()
                    reloadMedicationSuggestionInfoIfNeeded()
                }

                override fun onFail(code: Int, msg: String) {
                    medicationSuggestionInfoLoading = false
                    LogCUtils.e("MEDICATION_SUGGESTION_INFO_DEBUG", "fail code=$code, msg=$msg")
                    // Code 0 clears the banner. Other failure codes leave the banner as it was.
                    // Both branches still run any queued reload.
                    if (code == 0) {
                        clearMedicationSuggestionBanner()
                        reloadMedicationSuggestionInfoIfNeeded()
                    } else {
                        LogCUtils.e(
                            "ChatNewFragment",
                            "loadMedicationSuggestionInfo fail code = $code, msg = $msg",
                        )
                        reloadMedicationSuggestionInfoIfNeeded()
                    }
                }

            })
    }

    private fun reloadMedicationSuggestionInfoIfNeeded() {
        if (!medicationSuggestionInfoPendingReload) {
            return
        }
        medicationSuggestionInfoPendingReload = false
        loadMedicationSuggestionInfo()
    }

    private fun updateCollaborationPrescriptionBanner() {
        // Both the id and the text are needed. Without the id, a click would have nothing to
        // locate.
        if (medicationSuggestionMessageText.isNotEmpty() && medicationSuggestionMessageId.isNotEmpty()) {
            mBinding.tvCollaborationPrescriptionBanner.visibility = View.VISIBLE
            // Posted so the tip is positioned after the banner has been laid out with its new text
            // and has a real height.
            mBinding.tvCollaborationPrescriptionBanner.post { updateMentionTipPosition() }
            mBinding.tvCollaborationPrescriptionBanner.text = medicationSuggestionMessageText
            mBinding.tvCollaborationPrescriptionBanner.setOnClickListener {
                mBinding.chatLayout.locateCollaborationMedicationSuggestion(
                    medicationSuggestionMessageId,
                    object : IUIKitCallBack {
                        override fun onSuccess(data: Any?) {
                        }

                        // When the suggestion message cannot be located in the list, the banner is
                        // removed rather than left pointing at nothing.
                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            // 定位失败时移除横幅
                            clearMedicationSuggestionBanner()
                        }
                    },
                )
            }
            reserveMessageBottomForCollaborationBanner(true)
            // These controls are hidden while the banner is shown. Hiding them with INVISIBLE
            // keeps their space in the layout.
            mBinding.dlInquiry.visibility = View.INVISIBLE
            mBinding.dlNoInquiryFree.visibility = View.INVISIBLE
        } else {
            clearMedicationSuggestionBanner()
        }
    }

    private fun setupBannerBottomMarginAdjuster() {
        val llView = mBinding.chatLayout.findViewById<View>(R.id.ll) ?: return
        val listener = android.view.ViewTreeObserver.OnGlobalLayoutListener {
            val llHeight = llView.height
            val layoutParams = mBinding.tvCollaborationPrescriptionBanner.layoutParams as? FrameLayout.LayoutParams ?: return@OnGlobalLayoutListener
            // The banner sits 10dp above the view with id ll. For example, a 120px ll on a 3x
            // screen gives a 150px bottom margin.
            val targetMargin = llHeight + SizeUtils.dp2px(10f)

            // Layout params are reassigned only when the value changes. Assigning them requests a
            // new layout, which fires this global layout listener again and would loop.
            if (layoutParams.bottomMargin != targetMargin) {
                layoutParams.bottomMargin = targetMargin
                mBinding.tvCollaborationPrescriptionBanner.layoutParams = layoutParams
            }
            updateMentionTipPosition()
            if (mBinding.tvCollaborationPrescriptionBanner.visibility == View.VISIBLE) {
                reserveMessageBottomForCollaborationBanner(true)
            }
        }
        // 监听 llView 的高度变化
        llView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun updateMentionTipPosition() {
        val layoutParams = mBinding.tvMentionTip.layoutParams as? FrameLayout.LayoutParams ?: return
        val bannerLayoutParams = mBinding.tvCollaborationPrescriptionBanner.layoutParams as? FrameLayout.LayoutParams
        // Before the banner margin has been set, 110dp is used as the base.
        val baseMargin = bannerLayoutParams?.bottomMargin?.takeIf { it > 0 } ?: SizeUtils.dp2px(110f)
        val bannerOffset = if (mBinding.tvCollaborationPrescriptionBanner.visibility == View.VISIBLE) {
            // A banner that has not been measured yet reports height 0, so 38dp is used instead.
            // The tip then sits 8dp above the banner's top edge.
            val bannerHeight = mBinding.tvCollaborationPrescriptionBanner.height.takeIf { it > 0 } ?: SizeUtils.dp2px(38f)
            SizeUtils.dp2px(8f) + bannerHeight
        } else 0
        val targetMargin = baseMargin + bannerOffset
        if (layoutParams.bottomMargin != targetMargin) {
            layoutParams.bottomMargin = targetMargin
            mBinding.tvMentionTip.layoutParams = layoutParams
        }
    }

    private fun clearMedicationSuggestionBanner() {
        medicationSuggestionMessageId = ""
        medicationSuggestionMessageText = ""
        mBinding.tvCollaborationPrescriptionBanner.visibility = View.GONE
        // The click listener is dropped so a hidden banner keeps no reference to a message id.
        mBinding.tvCollaborationPrescriptionBanner.setOnClickListener(null)
        updateMentionTipPosition()
        reserveMessageBottomForCollaborationBanner(false)
    }

    private fun updateCollaborationPrescriptionBanner(pendingCount: Int) {
        // In the platform doctor view the banner content comes from the server rather than from
        // getPrescriptionBannerText. A pending count of zero or less removes the banner.
        if (CollaborationUiMapper.isPlatformDoctorView(mChatInfo)) {
            if (pendingCount <= 0) {
                clearMedicationSuggestionBanner()
            } else {
                loadMedicationSuggestionInfo()
            }
            return
        }
        val text = CollaborationUiMapper.getPrescriptionBannerText(mChatInfo, pendingCount)
        if (text.isNotEmpty()) {
            mBinding.tvCollaborationPrescriptionBanner.visibility = View.VISIBLE

            mBinding.tvCollaborationPrescriptionBanner.post { updateMentionTipPosition() }

            mBinding.tvCollaborationPrescriptionBanner.text = text
            mBinding.tvCollaborationPrescriptionBanner.setOnClickListener {
                // When no suggestion message can be highlighted, the click removes the banner.
                if (!mBinding.chatLayout.messageLayout.highlightFirstCollaborationMedicationSuggestion()) {
                    clearMedicationSuggestionBanner()
                }
            }
            reserveMessageBottomForCollaborationBanner(true)
            mBinding.dlInquiry.visibility = View.INVISIBLE
            mBinding.dlNoInquiryFree.visibility = View.INVISIBLE
        } else {
            // Matches clearMedicationSuggestionBanner except that the stored message id and text
            // are kept.
            mBinding.tvCollaborationPrescriptionBanner.visibility = View.GONE
            mBinding.tvCollaborationPrescriptionBanner.setOnClickListener(null)
            updateMentionTipPosition()
            reserveMessageBottomForCollaborationBanner(false)
        }
    }

    private fun reserveMessageBottomForCollaborationBanner(reserve: Boolean) {
        val messageLayout = mBinding.chatLayout.messageLayout
        // The unpadded bottom is captured on the first call and reused afterwards, so repeated
        // reserve(true) calls never stack. For example, a base of 20px gives 20px + 48dp when
        // reserving and 20px when not.
        val basePaddingBottom = collaborationBannerBaseMessagePaddingBottom ?: messageLayout.paddingBottom.also {
            collaborationBannerBaseMessagePaddingBottom = it
        }
        val extraBottom = SizeUtils.dp2px(48f)
        val targetPaddingBottom = if (reserve) basePaddingBottom + extraBottom else basePaddingBottom
        if (messageLayout.paddingBottom != targetPaddingBottom) {
            messageLayout.setPadding(
                messageLayout.paddingLeft,
                messageLayout.paddingTop,
                messageLayout.paddingRight,
                targetPaddingBottom,
            )
            // Turning off clipping lets list items draw into the reserved padding, so messages
            // scroll behind the banner instead of stopping above it.
            messageLayout.clipToPadding = false
        }
    }

    private fun syncCollaborationGroupNotificationOpt() {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return
        }
        val groupID = mChatInfo.id
        // Only statuses 1 and 4 receive the group's messages with notifications. Every other
        // status still receives them, but silently.
        val opt = if (enquiryInfo.status == 1 || enquiryInfo.status == 4) {
            V2TIMMessage.V2TIM_RECEIVE_MESSAGE
        } else {
            V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE
        }
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(groupID, opt, object : V2TIMCallback {
            override fun onSuccess() {
                Log.d(TAG, "setGroupReceiveMessageOpt success: groupID=$groupID, opt=$opt")
            }

            override fun onError(code: Int, desc: String?) {
                Log.d(TAG, "setGroupReceiveMessageOpt error: code=$code, desc=$desc")
            }
        })
    }

    private fun syncCollaborationGroupName() {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return
        }
        val chatTitle = CollaborationUiMapper.getChatTitle(mChatInfo)
        if (TextUtils.isEmpty(chatTitle)) {
            return
        }
        val groupInfo = V2TIMGroupInfo().apply {
            groupID = mChatInfo.id
            groupName = chatTitle
        }
    }

    private fun hideCollaborationPlatformActions() {
        // Only applies when collaboration rules hide the prescription controls. Otherwise the
        // actions are left untouched.
        if (!shouldHidePrescriptionControlsForCollaboration()) {
            return
        }
        mBinding.dlInquiry.visibility = View.INVISIBLE
        mBinding.dlNoInquiryFree.visibility = View.INVISIBLE
        mBinding.chatLayout.titleBar.rxChatIcon.visibility = View.GONE
        updateFinishDiagnoseActionVisibility()
    }
}
