package com.zenrilix.doctorapp.ui.chat

import android.app.Activity
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.api.OnSendMsgInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.ImgUtils
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.data.DatabaseManager
import com.zenrilix.data.dao.InquiryInfoDao
import com.zenrilix.data.entity.ChatDraftEntity
import com.zenrilix.data.entity.InquiryEntity
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.im.helper.ChatLayoutHelper
import com.zenrilix.doctorapp.im.helper.CustomMessage
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.zenrilix.doctorapp.databinding.FragmentChatNewBinding
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.component.NoticeLayout
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(),
    CustomBackPressHandler {

    /**
     * Caps the mention selector at 5 rows of 72 dp each, so 360 dp before it scrolls.
     */
    private companion object {
        const val MENTION_SELECTOR_MAX_VISIBLE_ROWS = 5
        const val MENTION_SELECTOR_ROW_HEIGHT_DP = 72
    }

    private lateinit var mChatInfo: ChatInfo
    private lateinit var helper: ChatLayoutHelper
    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that constructs
     * the fragment.
     */
    private val handler = Handler()
    private lateinit var noticeLayout: NoticeLayout
    internal var enquiryInfo: BasicResponse.EnquiryInfo = BasicResponse.EnquiryInfo()
    private var noticeTimer: CountDownTimer? = null
    private var clinicDetail: BasicResponse.ClinicDetail? = null
    private var patientInfo: BasicResponse.PatientInfo? = null
    private var chatDraft: ChatDraftEntity? = null
    private lateinit var contentTime: String
    /**
     * The two formats differ only in the date separator: dashes here, spaces in mFormat.
     */
    private val defaultFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val mFormat: DateFormat = SimpleDateFormat("yyyy MM dd HH:mm:ss", Locale.getDefault())
    private val timeMillis = 1493887049000L


    private val timeDate = Date(timeMillis)

    /**
     * One day is 24 * 60 * 60 * 1000 = 86,400,000 ms, added to timeMillis.
     */
    private val tomorrowTimeMillis = timeMillis + 24 * 60 * 60 * 1000

    private val tomorrowTimeDate = Date(tomorrowTimeMillis)

    private var isGiftForFree  = false
    private var showCollaborationGroupSettingsEntry = false
    private var collaborationGroupDetail: BasicResponse.EnquiryConversationDetail? = null
    private var collaborationBannerBaseMessagePaddingBottom: Int? = null
    private var collaborationFirstDoctorSpecialist: Boolean? = null
    private var collaborationReceiveDoctorId: Long? = null
    private var collaborationSelfOperatedDoctorJoined = false
    private var hasAdjustedInitialScrollForHeaderTags = false
    private var hasTriggeredConvertGroupConversation = false

    private lateinit var inquiryEntity: InquiryEntity
    private var inquiryDao: InquiryInfoDao = DatabaseManager.getInstance().inquiry
    private var hasLoadedEnquiryInfo = false
    private var loadedReceptionOrderNo: String = ""
    private var isFirst = false
    private var location: IntArray? = null
    private var location2: IntArray? = null
    private var enablePrescriptionReturnMessageRefresh = false
    private var prescriptionReturnMessageRefreshAttempt = 0
    private var medicationSuggestionMessageId: String = ""
    private var medicationSuggestionMessageText: String = ""
    private var medicationSuggestionInfoPendingReload = false
    private var medicationSuggestionInfoLoading = false

    private var mentionMemberLoading = false
    private var mentionLocateLoading = false
    private var inLoginUser = true

    // Refreshes the inquiry countdown notice once per second until the inquiry has ended
    private val handler1: Handler = object : Handler() {
        // Runs on every tick until the span goes negative. That branch removes pending messages
        // and returns before the repost at the bottom, so the loop stops only there.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Any exception is only printed, and control still reaches the repost, so one bad tick
            // never stops the countdown.
            try {
                noticeLayout.diagnoseTipLayout.setBackgroundResource(R.color.color_11C487)
                var fitTimeSpan = TimeUtils.getFitTimeSpanByNow(contentTime, 4)
                // A leading minus means the end time in contentTime has passed. The notice then
                // switches to the ended style and hides finishDiagnose.
                if (fitTimeSpan.startsWith("-")) {
                    noticeLayout.diagnoseTipLayout.setBackgroundResource(R.color.color_FF4D4D)
                    noticeLayout.finishDiagnose.visibility = View.GONE
                    noticeLayout.content.text = InquiryCopyUtil.inquiryEnded()
                    removeCallbacksAndMessages(null)
                    return
                }
                if (fitTimeSpan != null) {
                    if (fitTimeSpan.contains("\u5206\u949f")) {
                        // Keeps the text up to two characters past the first match of the unit
                        // marker, dropping anything finer than that unit.
                        fitTimeSpan = fitTimeSpan.substring(0, fitTimeSpan.indexOf("\u5206") + 2)
                    }
                    // When only the smaller unit is left, a fixed one-unit value is shown instead.
                    // This keeps the last stretch from displaying a shrinking seconds count.
                    if (!fitTimeSpan.contains("\u5206\u949f") && fitTimeSpan.contains("\u79d2")) {
                        fitTimeSpan = "1\u5206\u949f"
                    }
                }
                // Logged-in users get plain text. Otherwise the same text is built with SpanUtils,
                // with a rendered badge bitmap holding enquiryInfo.realName appended.
                if (inLoginUser) {
                    noticeLayout.content.text = InquiryCopyUtil.doctorText(
                        "\u95ee\u8bca\u4e2d\uff0c\u672c\u6b21\u95ee\u8bca\u5c06\u4e8e ${fitTimeSpan}\u540e\u81ea\u52a8\u7ed3\u675f",
                        "\u54a8\u8be2\u4e2d\uff0c\u672c\u6b21\u54a8\u8be2\u5c06\u4e8e ${fitTimeSpan}\u540e\u81ea\u52a8\u7ed3\u675f"
                    )
                } else {
                    val bitmap: Bitmap = ImgUtils.createBitMap(
                        " \u5f53\u524d" + InquiryCopyUtil.personLabel() + "\u2014\u2014" + enquiryInfo.realName + " ",
                        this@ChatNewFragment.context,
                        R.drawable.bg_11c487_stk_ffffff_r14,
                        "#ffffff",
                        14
                    )
                    SpanUtils.with(noticeLayout.content)
                        .append(
                            InquiryCopyUtil.doctorText(
                                "\u95ee\u8bca\u4e2d\uff0c\u672c\u6b21\u95ee\u8bca\u5c06\u4e8e ${fitTimeSpan}\u540e\u81ea\u52a8\u7ed3\u675f",
                                "\u54a8\u8be2\u4e2d\uff0c\u672c\u6b21\u54a8\u8be2\u5c06\u4e8e ${fitTimeSpan}\u540e\u81ea\u52a8\u7ed3\u675f"
                            )
                        )
                        .appendImage(bitmap)
                        .create()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reschedules itself every 1000 ms. Unless the ended branch has run, callers must
            // remove messages on handler1 to stop it.
            sendMessageDelayed(obtainMessage(), 1000L)
        }
    }

    private val refreshMessagesAfterPrescriptionRunnable = Runnable {
        refreshLatestMessagesAfterPrescription()
    }

    private val consumePendingMedicalRecordRunnable = Runnable {
        consumePendingMedicalRecordMessages()
    }

    override fun initViews() {
        super.initViews()
        LogCUtils.d("ChatNewFragment initViews")
        EventBus.getDefault().register(this)

        getMBinding().chatLayout.titleBar.leftIcon.visibility = View.VISIBLE
        getMBinding().chatLayout.titleBar.setBackgroundColor(resources.getColor(R.color.bcb_white))
        ensureChatActionViewsInitialized()
        // initViews can run before initData assigns mChatInfo, so the lateinit is checked first to
        // avoid an UninitializedPropertyAccessException.
        if (::mChatInfo.isInitialized && shouldHidePrescriptionControlsForCollaboration()) {
            hideCollaborationPlatformActions()
        }

        initLister()
        setupBannerBottomMarginAdjuster()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initData() {
        super.initData()
        clinicDetail = DoctorDao.getDoctorClinicData()
        // The "chatInfo" argument is required. A missing or differently typed value makes this
        // cast throw.
        mChatInfo = requireArguments().getSerializable("chatInfo") as ChatInfo
        ensureChatActionViewsInitialized()
        val isInitiallyCollaborationChat = CollaborationUiMapper.isCollaborationChat(mChatInfo)
        if (isInitiallyCollaborationChat) {
            mChatInfo.chatName = CollaborationUiMapper.getChatTitle(mChatInfo)
            updateCollaborationConsultingState(true)
        }
        val chatLayout: ChatLayout = getMBinding().chatLayout
        chatLayout.setChatInfo(mChatInfo)
        getMBinding().chatLayout.inputLayout.setOnMentionInputRequestListener {
            loadMentionGroupMembers()
        }
        bindMentionTip()
        refreshMentionStateFromIm()
        LogUtils.d(TAG, "mChatInfo:$mChatInfo")
        // The flag is cleared in the arguments bundle so that running initData again for the same
        // arguments does not repeat the return handling.
        if (requireArguments().getBoolean("extra_return_from_prescription", false)) {
            requireArguments().putBoolean("extra_return_from_prescription", false)
            // Waits 300 ms before handling the return from prescription. The medical record return
            // is only posted to the next loop pass.
            handler.postDelayed({ onReturnedFromPrescription() }, 300L)
        }
        if (requireArguments().getBoolean("extra_return_from_medical_record", false)) {
            requireArguments().putBoolean("extra_return_from_medical_record", false)
            handler.post { onReturnedFromMedicalRecord() }
        }
        val presetMsg = mChatInfo.presetMsg
        val patientInfo = getBusinessPatientId()
        triggerConvertGroupConversationIfNeeded(patientInfo)
        chatDraft = DatabaseManager.getInstance().chatDraft.queryText(mChatInfo.id)
        if (canCallPatientApi()) {
            mViewModel.loadPatientInfo(getPatientApiTargetId())
        }
        getMBinding().chatLayout.titleBar.setTitle(mChatInfo.chatName, ITitleBarLayout.POSITION.MIDDLE)
        val customMessage = requireArguments().getSerializable("customMessage")
        // isFirst keeps the custom message from being sent again if initData runs twice on this
        // instance. The send itself is delayed 500 ms.
        if (customMessage != null && !isFirst) {
            val `info`: MessageInfo =
                MessageInfoUtil.buildCustomMessage(Gson().toJson(customMessage))
                handler.postDelayed({
                    val chatLayout: ChatLayout = getMBinding().chatLayout
                    chatLayout.sendMessage(`info`, false)
                    getMBinding().chatLayout.refreshDrawableState()
                }, 500)
                isFirst = true
        }
        // In system chats the quick button shows only when type is 1. Other chats defer to
        // shouldShowQuickActions().
        val showQuickBtn = if (isSystemId()) {
            mChatInfo.type == 1
        } else {
            shouldShowQuickActions()
        }
        getMBinding().chatLayout.inputLayout.setShowQuickBtn(showQuickBtn)
        getMBinding().chatLayout.inputLayout.showInputQuickBtnFragment()
        // System chats key the helper by the chat id, and other chats by the business patient id.
        val dataId = if (isSystemId()) mChatInfo.id else patientInfo
        helper = ChatLayoutHelper(activity as Activity?, context, dataId, mChatInfo)
        helper.setPrescriptionActionEnabled(shouldShowPrescriptionAction())
        helper.customizeChatLayout(getMBinding().chatLayout, showQuickBtn)
        helper.setOnSendCustomMessageListener(object : OnSendMsgInterface {
            override fun onSuccess(any: Any, any2: Any) {
                sendCustomMessage(any as CustomMessage)
            }
        })
        getMBinding().chatLayout.titleBar.rightGroup.visibility =
            View.VISIBLE
        // Collaboration chats never have the input made visible here. The system-chat check below
        // runs afterwards and hides both input and right group, so it overrides the VISIBLE set
        // above.
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            getMBinding().chatLayout.inputLayout.visibility =
                View.VISIBLE
        }
        getMBinding().chatLayout.titleBar.rxChatIcon.visibility = View.GONE
        if (isSystemId()) {
            getMBinding().chatLayout.inputLayout.visibility =
                View.GONE
            getMBinding().chatLayout.titleBar.rightGroup.visibility =
                View.GONE
        }
        // Runs after the default visibility setup so that collaboration settings can override it.
        configureCollaboration()
        updateTitleBarRightAction()

        if (canCallSpecialistPatientApi()) {
            mViewModel.getClinicRecord(getPatientApiTargetId(),true)
        }

        if (!isSystemId()) {
            if (clinicDetail == null) {
                mViewModel.getClinicDetail()
            }
        }
        // Stores this chat's patient id in a process-wide field. Opening another chat overwrites
        // it.
        MyApplication.patientId = patientInfo
        // A preset message wins over a saved draft, and the draft is restored only when presetMsg
        // is empty.
        if (presetMsg.length > 0) {
            getMBinding().chatLayout.inputLayout.inputText.setText(presetMsg)
        } else if (chatDraft != null) {
            getMBinding().chatLayout.inputLayout.inputText.setText(chatDraft!!.getText())
        }
    }

}
