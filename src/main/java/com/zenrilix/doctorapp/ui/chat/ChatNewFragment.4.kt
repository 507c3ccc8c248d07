package com.zenrilix.doctorapp.ui.chat

import android.os.Handler
import android.text.TextUtils
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.databinding.FragmentChatNewBinding
import com.zenrilix.doctorapp.im.helper.ChatLayoutHelper
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

@Suppress("DEPRECATION")
class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(),
    CustomBackPressHandler {

    internal var enquiryInfo: BasicResponse.EnquiryInfo = BasicResponse.EnquiryInfo()

    private var patientInfo: BasicResponse.PatientInfo? = null
    private lateinit var helper: ChatLayoutHelper
    private var hasAdjustedInitialScrollForHeaderTags = false
    private val handler: Handler = Handler()
    private var enablePrescriptionReturnMessageRefresh = false
    internal lateinit var mChatInfo: ChatInfo

    private var collaborationSelfOperatedDoctorJoined = false
    private var collaborationFirstDoctorSpecialist: Boolean? = null
    private var prescriptionReturnMessageRefreshAttempt = 0

    private val refreshMessagesAfterPrescriptionRunnable = Runnable {
        refreshLatestMessagesAfterPrescription()
    }

    private val consumePendingMedicalRecordRunnable = Runnable {
        consumePendingMedicalRecord()
    }

    private fun bindChatHeaderTags(data: BasicResponse.EnquiryInfo) {
        mBinding.chatLayout.titleBar.setChatHeaderBlueTags(
            data.tagList?.mapNotNull { it?.trim()?.takeIf { tag -> tag.isNotEmpty() } }
                ?: emptyList()
        )
        mBinding.chatLayout.titleBar.setChatHeaderOrangeTags(
            data.patientTagList?.mapNotNull { it?.trim()?.takeIf { tag -> tag.isNotEmpty() } }
                ?: emptyList()
        )
        updateChatNoticeTopMargin()
        scrollToLatestMessageAfterInitialHeaderLayout()
    }

    private fun scrollToLatestMessageAfterInitialHeaderLayout() {
        // Runs at most once per fragment, and only when the header is taller than 50, i.e. when
        // tags were actually added to it.
        if (hasAdjustedInitialScrollForHeaderTags || mBinding.chatLayout.titleBar.chatHeaderHeight <= 50) {
            return
        }
        // Set before posting, so repeated tag bindings before the post runs do not queue more
        // scrolls.
        hasAdjustedInitialScrollForHeaderTags = true
        // Waits one frame so the header height change is laid out, then scrolls again after 250 ms
        // in case the list grows after the first scroll.
        mBinding.chatLayout.post {
            if (!isAdded) return@post
            mBinding.chatLayout.scrollToEnd()
            mBinding.chatLayout.postDelayed({
                if (isAdded) {
                    mBinding.chatLayout.scrollToEnd()
                }
            }, 250)
        }
    }

    fun onReturnedFromPrescription() {
        if (!isAdded || !isBindingInitialised) {
            return
        }
        // Clears a chain left over from an earlier return, so the attempt counter restarts from
        // zero and two chains never interleave.
        handler.removeCallbacks(refreshMessagesAfterPrescriptionRunnable)
        if (enablePrescriptionReturnMessageRefresh) {
            prescriptionReturnMessageRefreshAttempt = 0
            handler.postDelayed(refreshMessagesAfterPrescriptionRunnable, 300)
        }
        mBinding.chatLayout.post {
            if (!isAdded || !isBindingInitialised) {
                return@post
            }
            mBinding.chatLayout.scrollToEnd()
            mBinding.chatLayout.postDelayed({
                if (isAdded && isBindingInitialised) {
                    mBinding.chatLayout.scrollToEnd()
                }
            }, 250)
        }
    }

    fun onReturnedFromMedicalRecord() {
        if (!isAdded || !isBindingInitialised) {
            return
        }
        // Removing the runnable before posting it means several quick returns consume the pending
        // medical record once, not once per return.
        mBinding.root.removeCallbacks(consumePendingMedicalRecordRunnable)
        mBinding.root.post(consumePendingMedicalRecordRunnable)
        mBinding.chatLayout.post {
            if (isAdded && isBindingInitialised) {
                mBinding.chatLayout.scrollToEnd()
            }
        }
    }

    private fun refreshLatestMessagesAfterPrescription() {
        if (!isAdded || !isBindingInitialised) {
            return
        }
        if (!::mChatInfo.isInitialized || !CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return
        }
        // Counted before the readiness check, so waiting for the message provider uses up attempts
        // just like a real refresh does.
        prescriptionReturnMessageRefreshAttempt++
        if (!mBinding.chatLayout.isMessageProviderReady) {
            scheduleNextPrescriptionMessageRefresh()
            return
        }
        mBinding.chatLayout.refreshLatestCollaborationMessages(object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                // A non-Int or null result counts as zero synced messages, which skips the scroll
                // but still schedules the next attempt.
                val syncedCount = data as? Int ?: 0
                if (syncedCount > 0 && isAdded && isBindingInitialised) {
                    mBinding.chatLayout.post {
                        if (!isAdded || !isBindingInitialised) {
                            return@post
                        }
                        mBinding.chatLayout.scrollToEnd()
                    }
                }
                // Retries on success as well as on error, because a refresh can come back before
                // the new prescription message has arrived.
                scheduleNextPrescriptionMessageRefresh()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                scheduleNextPrescriptionMessageRefresh()
            }
        })
    }

    private fun scheduleNextPrescriptionMessageRefresh() {
        // Caps the retry chain at five attempts: the first run after returning from a prescription
        // counts as attempt 1, so runs follow at about 300, 1000, 1700, 2400 and 3100 ms and then
        // stop.
        if (prescriptionReturnMessageRefreshAttempt >= 5 || !isAdded || !isBindingInitialised) {
            return
        }
        // Removing any pending run first keeps only one refresh queued on the handler at a time.
        handler.removeCallbacks(refreshMessagesAfterPrescriptionRunnable)
        handler.postDelayed(refreshMessagesAfterPrescriptionRunnable, 700)
    }

    private fun updateCollaborationMemberDisplayNames(
        members: List<BasicResponse.EnquiryConversationMember>?
    ) {
        val nameMap = linkedMapOf<String, String>()
        members?.forEach { member ->
            val userId = member.userId?.trim().orEmpty()
            val displayName = resolveMemberName(member)
            // Members with a blank user id or a blank name are skipped. If a user id appears
            // twice, its later entry wins.
            if (userId.isNotEmpty() && displayName.isNotEmpty()) {
                nameMap[userId] = displayName
            }
        }
        mBinding.chatLayout.messageLayout.setCollaborationMemberDisplayNameMap(nameMap)
    }

    private fun resolveCollaborationPatientName(
        previousTitle: String?,
        conversationName: String?,
        members: List<BasicResponse.EnquiryConversationMember>?
    ): String {
        // Priority order: the patient name from the member list, then the previous title, then the
        // conversation name, else an empty string.
        findPatientName(members)?.let { patientName ->
            if (patientName.isNotEmpty()) {
                return patientName
            }
        }
        sequenceOf(previousTitle, conversationName)
            .map { it?.trim().orEmpty() }
            .firstOrNull { it.isNotEmpty() }
            ?.let { return it }
        return ""
    }

    private fun syncCollaborationChatInfoToLayout() {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return
        }
        mBinding.chatLayout.updateCollaborationChatInfo(mChatInfo)
    }

    private fun updateChatNoticeTopMargin() {
        ((mBinding.chatNoticeLayout.layoutParams) as? FrameLayout.LayoutParams)?.let { params ->
            val targetTopMargin = SizeUtils.dp2px(mBinding.chatLayout.titleBar.chatHeaderHeight.toFloat())
            // Reassigning layoutParams requests a new layout, so it is only done when the margin
            // really changes.
            if (params.topMargin != targetTopMargin) {
                params.topMargin = targetTopMargin
                mBinding.chatNoticeLayout.layoutParams = params
            }
        }
    }

    private fun updateCollaborationConsultingState(isConsulting: Boolean) {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return
        }
        mChatInfo.isCollaborationConsulting = isConsulting
        syncCollaborationChatInfoToLayout()
    }

    private fun refreshCollaborationRoleDependentActions() {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return
        }
        refreshCollaborationActionVisibility()
        // When prescription controls are hidden, the consultation window and the insurance tip are
        // skipped as well.
        if (shouldHidePrescriptionControlsForCollaboration()) {
            hideCollaborationPlatformActions()
            return
        }
        if (!TextUtils.isEmpty(enquiryInfo.orderNo) || !TextUtils.isEmpty(enquiryInfo.patientId)) {
            val phoneSituation = enquiryInfo.phoneSituation
            val videoSituation = enquiryInfo.videoSituation
            // Both phone and video situations must be exactly 0. A null value counts as not 0.
            if (
                enquiryInfo.status == 4 &&
                phoneSituation != null &&
                phoneSituation == 0 &&
                videoSituation != null &&
                videoSituation == 0
            ) {
                initWindow()
            } else if (
                enquiryInfo.status != 1 &&
                enquiryInfo.status != 4 &&
                enquiryInfo.status != 6 &&
                phoneSituation != null &&
                phoneSituation == 0 &&
                videoSituation != null &&
                videoSituation == 0
            ) {
                noInquiryStartConv()
            }
        }
        if (patientInfo?.insuranceFlag == true) {
            showPreTip()
        }
    }

    private fun refreshCollaborationActionVisibility() {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return
        }
        val showPrescription = shouldShowPrescriptionAction()
        // The helper may not be created yet. In that case only the platform actions are hidden.
        if (::helper.isInitialized) {
            helper.apply {
                setPrescriptionActionEnabled(showPrescription)
                refreshPrescriptionMoreAction(mBinding.chatLayout)
                refreshQuickBtnActions(mBinding.chatLayout)
            }
        }
        if (!showPrescription) {
            hideCollaborationPlatformActions()
        }
    }

    private fun shouldShowCollaborationGroupSettingsEntry(): Boolean {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return false
        }
        return collaborationSelfOperatedDoctorJoined ||
            CollaborationUiMapper.hasSelfOperatedDoctorEverJoined(mChatInfo.id) ||
            isSelfOperatedDoctorKnownByRole()
    }

    private fun isSelfOperatedDoctorKnownByRole(): Boolean {
        // A role set in this session takes precedence over the cached role for this group. A known
        // non-specialist role counts as self-operated on its own.
        val isSpecialist = collaborationFirstDoctorSpecialist
            ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)
        if (isSpecialist == false) {
            return true
        }
        return CollaborationUiMapper.isPlatformDoctorView(mChatInfo)
    }

    private fun hasSelfOperatedDoctorMember(
        members: List<BasicResponse.EnquiryConversationMember>?
    ): Boolean {
        // With no member list, only role knowledge can answer the question.
        if (members.isNullOrEmpty()) {
            return isSelfOperatedDoctorKnownByRole()
        }
        if (isSelfOperatedDoctorKnownByRole()) {
            return true
        }
        val specialistDoctorId = CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
        val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
        val selfIsSpecialist = collaborationFirstDoctorSpecialist
            ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)
        return members.any { member ->
            val userId = member.userId.orEmpty()
            // The patient is never counted, even if their tag matches.
            if (!TextUtils.isEmpty(patientId) && TextUtils.equals(userId, patientId)) {
                return@any false
            }
            val tag = member.userTag.orEmpty()
            // A member counts if their tag contains either marker string. Or, when this doctor is
            // the specialist, any other non-blank user who is not the specialist encoded in the
            // group id counts.
            tag.contains("平台") ||
                    tag.contains("自营") ||
                    (selfIsSpecialist == true &&
                            !TextUtils.isEmpty(userId) &&
                            !TextUtils.equals(userId, specialistDoctorId))
        }
    }

}
