package com.zenrilix.doctorapp.ui.chat

import android.text.TextUtils
import android.view.View
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.doctor.HomeConversationBean
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.storage.UserDao
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentChatNewBinding
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.collaboration.CollaborationGroupSettingsActivity
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.tencent.qcloud.tim.uikit.component.NoticeLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(), CustomBackPressHandler {
    var enquiryInfo: BasicResponse.EnquiryInfo = BasicResponse.EnquiryInfo()
    private var hasLoadedEnquiryInfo = false
    private var collaborationGroupDetail: BasicResponse.EnquiryConversationDetail? = null
    private var showCollaborationGroupSettingsEntry = false
    private var collaborationReceiveDoctorId: Long? = null
    private var loadedReceptionOrderNo: String? = null
    private var hasTriggeredConvertGroupConversation = false
    
    lateinit var mChatInfo: ChatInfo
    private var noticeLayout: NoticeLayout? = null

    private var location: IntArray? = null
    private var location2: IntArray? = null

    private fun updateFinishDiagnoseActionVisibility() {
        // Does nothing until the notice layout has been set up by
        // ensureChatActionViewsInitialized.
        val noticeLayout = noticeLayout ?: return
        // Status 4 is treated as in service. Outside it the finish action is hidden for every chat
        // type.
        val isInService = enquiryInfo.status == 4
        val finishVisible = isInService && if (CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            when {
                mChatInfo.collaborationCurrentDoctorSpecialist == true -> true
                isCurrentCollaborationSpecialistDoctor() == true -> true
                else -> {
                    val currentDoctorId = resolveCurrentDoctorId()
                    // A non-specialist in a collaboration chat sees the finish action only if it
                    // is the receiving doctor. While the reception doctor id is null, the action
                    // stays hidden.
                    currentDoctorId != null && currentDoctorId == collaborationReceiveDoctorId
                }
            }
        } else {
            true
        }
        noticeLayout.getFinishDiagnose().visibility = if (finishVisible) View.VISIBLE else View.GONE
    }

    private fun loadCollaborationReceptionDoctor(orderNo: String) {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo) || orderNo.isBlank()) {
            return
        }
        // Specialists can always finish, so the reception doctor is not needed for them.
        if (mChatInfo.collaborationCurrentDoctorSpecialist == true || isCurrentCollaborationSpecialistDoctor() == true) {
            return
        }
        // Skips repeat loads for the same order number. A new order number resets the receiving
        // doctor and hides the finish action until the new reception result arrives.
        if (loadedReceptionOrderNo == orderNo) {
            return
        }
        loadedReceptionOrderNo = orderNo
        collaborationReceiveDoctorId = null
        // Refreshes at once so a receiving doctor from an earlier order no longer shows the finish
        // action.
        updateFinishDiagnoseActionVisibility()
        mViewModel.loadEnquiryOrderReception(orderNo)
    }

    /**
     * Each view is set up only on the first call, so repeated calls are cheap and keep the
     * existing instances.
     */
    private fun ensureChatActionViewsInitialized() {
        if (noticeLayout == null) {
            noticeLayout = mBinding.chatNoticeLayout
            noticeLayout?.alwaysShow(false)
            updateChatNoticeTopMargin()
        }
        if (location == null) {
            location = IntArray(2)
        }
        if (location2 == null) {
            location2 = IntArray(2)
        }
    }

    // 类型 1 为单聊
    private fun shouldShowQuickActions(): Boolean = mChatInfo.type == 1 || CollaborationUiMapper.isCollaborationChat(mChatInfo)

    private fun shouldShowPrescriptionAction(): Boolean {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return true
        }
        // An explicit specialist flag on the chat info wins. Only when it is null is the role
        // derived from ids, and null from both means unknown.
        val isSpecialist = mChatInfo.collaborationCurrentDoctorSpecialist ?: isCurrentCollaborationSpecialistDoctor()
        return when (isSpecialist) {
            true -> true
            false -> {
                // A non-specialist sees the action only as the self-employed doctor, once enquiry
                // info has loaded, with status not 1 and proxy prescribing enabled. Before the
                // load it is hidden regardless of status.
                isCurrentCollaborationSelfEmployedDoctor() &&
                    hasLoadedEnquiryInfo &&
                    enquiryInfo.status != 1 &&
                    mChatInfo.collaborationSelfEmployedDoctorProxyOpenRxEnabled == true
            }
            // With the role unknown the prescription action stays hidden.
            null -> false
        }
    }

    private fun isCurrentCollaborationSpecialistDoctor(): Boolean? {
        // Returns null, not false, when either id is missing, so callers can tell "not the
        // specialist" from "cannot tell".
        val currentDoctorId = resolveCurrentDoctorId()?.toString() ?: return null
        val specialistDoctorId = mChatInfo.collaborationSpecialistDoctorId?.trim().orEmpty()
        if (specialistDoctorId.isEmpty()) {
            return null
        }
        return TextUtils.equals(currentDoctorId, specialistDoctorId)
    }

    private fun isCurrentCollaborationSelfEmployedDoctor(): Boolean {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return false
        }
        val currentDoctorId = resolveCurrentDoctorId()?.toString()?.trim().orEmpty()
        val selfEmployedDoctorId = mChatInfo.collaborationPlatformDoctorId?.trim().orEmpty()
        // Ids are compared only when both are present. Otherwise the mapper's platform-doctor view
        // decides.
        if (currentDoctorId.isNotEmpty() && selfEmployedDoctorId.isNotEmpty()) {
            return TextUtils.equals(currentDoctorId, selfEmployedDoctorId)
        }
        return CollaborationUiMapper.isPlatformDoctorView(mChatInfo)
    }

    private fun shouldHidePrescriptionControlsForCollaboration(): Boolean {
        return CollaborationUiMapper.isCollaborationChat(mChatInfo) && !shouldShowPrescriptionAction()
    }

    private fun shouldHideInquiryFloatingWindowsForCollaboration(): Boolean {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return false
        }
        // Floating windows stay visible only for a confirmed specialist. An unknown role hides
        // them too.
        return (mChatInfo.collaborationCurrentDoctorSpecialist ?: isCurrentCollaborationSpecialistDoctor()) != true
    }

    private fun hideInquiryFloatingWindows() {
        mBinding.dlInquiry.visibility = View.INVISIBLE
        mBinding.dlNoInquiryFree.visibility = View.INVISIBLE
    }

    private fun updateTitleBarRightAction() {
        if (isSystemId()) return

        val titleBar = mBinding.chatLayout.titleBar
        titleBar.getRightIcon().visibility = View.VISIBLE
        // The group settings entry replaces the patient detail entry only when both a
        // collaboration chat and the settings flag apply.
        if (CollaborationUiMapper.isCollaborationChat(mChatInfo) && showCollaborationGroupSettingsEntry) {
            titleBar.setRightIcon(R.drawable.icon_collaboration_group_settings)
            titleBar.setOnRightClickListener {
                mBinding.chatLayout.inputLayout.setHide()
                PageEventManager
                    .getInstance()
                    .onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "群设置")
                startActivity(
                    CollaborationGroupSettingsActivity.newIntent(
                        requireContext(),
                        mChatInfo,
                        collaborationGroupDetail
                    )
                )
            }
        } else {
            titleBar.setRightIcon(R.drawable.chat_c2c)
            titleBar.setOnRightClickListener {
                mBinding.chatLayout.inputLayout.setHide()
                PageEventManager
                    .getInstance()
                    .onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "患者详情")
                openPatientDetail()
            }
        }
    }

    private fun openPatientDetail() {
        val patientDetailUrl = buildPatientDetailUrl(
            if (CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
                getBusinessPatientId()
            } else {
                mChatInfo.id
            }
        )
        startActivity(
            WebViewActivity.newIntent(
                activity,
                patientDetailUrl,
                "",
                mChatInfo
            )
        )
    }

    private fun getBusinessPatientId(): String =
        if (CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            CollaborationUiMapper.getPatientId(mChatInfo)
        } else {
            mChatInfo.id
        }

    private fun triggerConvertGroupConversationIfNeeded(patientIdText: String) {
        if (hasTriggeredConvertGroupConversation || isSystemId()) {
            return
        }
        // A non-numeric patient id or an unknown doctor id returns before the flag is set, so a
        // later call with usable ids can still trigger the conversion.
        val patientId = patientIdText.toLongOrNull() ?: return
        val doctorId = resolveCurrentDoctorId() ?: return
        // The flag is set before the request and never cleared, so this fragment sends the
        // conversion at most once, even if the request fails. Errors are swallowed by the empty
        // observer.
        hasTriggeredConvertGroupConversation = true
        val requestBody = HomeConversationBean.DataDTO().apply {
            this.patientId = patientId
            this.doctorId = doctorId
        }
        RetrofitManager.getInstance().apiDoctor()
            .convertGroupConversation(requestBody)
            .compose(NetworkScheduler.compose())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Any) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun resolveCurrentDoctorId(): Long? {
        // Takes the first non-empty id among doctor data, login user id and user id. A non-empty
        // source that fails to parse returns null at once and does not fall through to the next
        // source, so "abc" in doctor data yields null even when the login user id is valid.
        DoctorDao.getDoctorData().userId?.takeIf { it.isNotEmpty() }?.let { return it.toLongOrNull() }
        UserDao.getLoginUserId()?.takeIf { it.isNotEmpty() }?.let { return it.toLongOrNull() }
        UserDao.getUserId()?.takeIf { it.isNotEmpty() }?.let { return it.toLongOrNull() }
        return null
    }

    private fun buildPatientDetailUrl(patientId: String): String {
        val baseUrl = "${MyApplication.homeUrlNew}/patient/detail?patientId=$patientId"
        return CollaborationUiMapper.appendSelfEmployedDoctorParam(baseUrl, mChatInfo)
    }

    private fun getPatientApiTargetId(): String = if (
        CollaborationUiMapper.isCollaborationChat(mChatInfo)
    ) {
        getBusinessPatientId()
    } else {
        mChatInfo.id
    }

    /**
     * An empty target id, for example a blank patient id from the mapper, blocks patient API
     * calls, as do system conversations.
     */
    private fun canCallPatientApi(): Boolean =
        !isSystemId() && getPatientApiTargetId().isNotEmpty()

    /**
     * The platform doctor view never calls specialist patient APIs.
     */
    private fun canCallSpecialistPatientApi(): Boolean =
        canCallPatientApi() && !CollaborationUiMapper.isPlatformDoctorView(mChatInfo)

    private fun canCallEnquiryStatusApi(): Boolean = canCallPatientApi()

}
