/*
 * Drives one doctor-side chat screen that serves one-to-one patient chats, collaboration group
 * chats, and system conversations whose id starts with "8". initData reads the ChatInfo argument,
 * wires ChatLayout through ChatLayoutHelper, restores preset or draft text and starts the
 * view-model loads. addObserve then reacts to the patient, clinic, enquiry and reception results,
 * and the enquiry status sets up the notice bar, its timers and the two draggable fee windows. For
 * collaboration chats, the current doctor's role is resolved from the group id, a cached value,
 * the local profile or a network lookup, and every resolution ends in bindCollaborationGroupDetail
 * or refreshCollaborationUiAfterRoleResolved, which recompute the title, prescription actions and
 * medication-suggestion banner. Custom-message payloads from EventBus, the pending queue drained
 * on resume and the layout helper all end in sendCustomMessage; loading flags guard each
 * overlapping async callback.
 */
package com.zenrilix.doctorapp.ui.chat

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
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.conversation.ChatManager
import android.text.TextUtils
import android.util.Log
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.storage.UserDao
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.entiry.doctor.HomeConversationBean
import com.zenrilix.doctorapp.ui.collaboration.CollaborationGroupSettingsActivity
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.zenrilix.common.base.createPopupWindow
import com.zenrilix.doctorapp.common.base.Global
import com.zenrilix.doctorapp.ui.chat.commonwords.PhraseDataManager
import com.zenrilix.doctorapp.ui.main.MainActivity
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.ChatHistoryBean
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.ui.FloatingMagnetView
import com.zenrilix.doctorapp.ui.dialog.ConsultationFeeRefundDialog
import com.zenrilix.doctorapp.ui.dialog.SetPatientFeeConsultationDialog
import android.graphics.Color
import android.os.Looper
import com.zenrilix.common.dialog.LoadingDialog
import com.zenrilix.common.network.Host
import com.zenrilix.doctorapp.event.SendCustomMsgEvent
import com.zenrilix.doctorapp.util.CustomDialog
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenrilix.common.event.OpenSetFreeDialogEvent
import com.zenrilix.common.event.PhraseDataEvent
import com.zenrilix.common.event.SendTollTipMsgEvent
import com.zenrilix.common.event.UpdateDiagnoseEvent
import com.zenrilix.doctorapp.event.FinishChatEvent
import com.zenrilix.doctorapp.im.helper.bean.AllBean
import com.zenrilix.doctorapp.im.helper.bean.PatientBean
import com.zenrilix.doctorapp.im.helper.bean.PrescriptionBean
import com.zenrilix.doctorapp.ui.dialog.SetInquiryFreeDialog
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Silences deprecation warnings for calls such as the no-argument Handler constructor,
 * Resources.getColor without a theme, and Bundle.getSerializable, all of which the fragment relies
 * on.
 */
@Suppress("DEPRECATION")
class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(),
    CustomBackPressHandler {

    /**
     * Sizes the mention-member bottom sheet: the list grows 72dp per member up to five rows, so it
     * is never taller than 5 × 72 = 360dp and scrolls beyond that.
     */
    private companion object {
        const val MENTION_SELECTOR_MAX_VISIBLE_ROWS = 5
        const val MENTION_SELECTOR_ROW_HEIGHT_DP = 72
    }

    /**
     * Set once in initData from the "chatInfo" argument and then mutated in place (title,
     * collaboration ids, role flags); several methods check isInitialized because initViews and
     * event callbacks can run before initData.
     */
    internal lateinit var mChatInfo: ChatInfo
    /**
     * Built in initData after the quick-button decision; refreshCollaborationActionVisibility
     * checks isInitialized before touching it.
     */
    private lateinit var helper: ChatLayoutHelper
    /**
     * Bound to the looper of the thread that constructs the fragment and used for delayed sends,
     * prescription-refresh retries and popup dismissal; onDestroy removes everything queued on it.
     */
    private val handler = Handler()
    /**
     * Taken from the binding by ensureChatActionViewsInitialized, so anything reading it must run
     * after that call or check isInitialized, as updateFinishDiagnoseActionVisibility does.
     */
    private lateinit var noticeLayout: NoticeLayout//医生通知
    /**
     * Starts as an empty default object so reads made before the first enquiryResult see default
     * field values instead of null; the enquiryResult observer replaces it wholesale.
     */
    internal var enquiryInfo: BasicResponse.EnquiryInfo =
        BasicResponse.EnquiryInfo() // 问诊信息
    /**
     * Created by noticeLayoutTimer and cancelled through cancelnoticeTimer on every new enquiry
     * result and in onDestroy.
     */
    private var noticeTimer: CountDownTimer?=null//每秒计时器
    /**
     * Clinic data cached from DoctorDao or from clinicDetailLiveData; showPreTip reads it before
     * falling back to DoctorDao.
     */
    private var clinicDetail: BasicResponse.ClinicDetail? = null
    /**
     * Null until patientInfoResult delivers; isLoginUser, showPreTip and the one-to-one title all
     * read it and treat null as "not loaded".
     */
    private var patientInfo: BasicResponse.PatientInfo? = null
    /**
     * Draft loaded in initData; it fills the input only when the ChatInfo has no preset message.
     */
    private var chatDraft: ChatDraftEntity? = null
    /**
     * Close time copied from an enquiry with status 4; countdownHandler measures the remaining
     * span from now to this value.
     */
    private var contentTime: String? = null
    private val defaultFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val mFormat: DateFormat = SimpleDateFormat("yyyy MM dd HH:mm:ss", Locale.getDefault())
    private val timeMillis = 1493887049000L


    private val timeDate = Date(timeMillis)

    /**
     * One day past timeMillis: 24 × 60 × 60 × 1000 = 86,400,000 ms is added.
     */
    private val tomorrowTimeMillis = timeMillis + 24 * 60 * 60 * 1000

    private val tomorrowTimeDate = Date(tomorrowTimeMillis)

    /**
     * Set by noInquiryStartConvLiveData; the next enquiryResult consumes it by storing an
     * InquiryEntity with all three floating-window flags off, then clears it.
     */
    private var isGiftForFree  = false
    /**
     * Chooses which right-hand icon and click action updateTitleBarRightAction installs for
     * collaboration chats.
     */
    private var showCollaborationGroupSettingsEntry = false
    /**
     * Last group detail from the server; once set, refreshCollaborationUiAfterRoleResolved rebinds
     * from it instead of doing a partial refresh, and it is handed to the group-settings screen.
     */
    private var collaborationGroupDetail: BasicResponse.EnquiryConversationDetail? = null
    /**
     * Captured the first time reserveMessageBottomForCollaborationBanner runs, so repeated
     * reservations add 48dp to the original padding instead of stacking.
     */
    private var collaborationBannerBaseMessagePaddingBottom: Int? = null
    /**
     * Tri-state role of the first doctor parsed from the group id: true specialist, false not
     * specialist, null unknown; most lookups fall back to the cached role when this is null.
     */
    private var collaborationFirstDoctorSpecialist: Boolean? = null
    /**
     * Receiving doctor of the current order, compared with the current doctor id to decide whether
     * a non-specialist may see the finish action.
     */
    private var collaborationReceiveDoctorId: Long? = null
    private var collaborationSelfOperatedDoctorJoined = false
    /**
     * One-shot guards so the header scroll adjustment and the convert-group request each happen at
     * most once per fragment instance.
     */
    private var hasAdjustedInitialScrollForHeaderTags = false
    private var hasTriggeredConvertGroupConversation = false

    /**
     * Per-order record of which floating fee windows may still show; inquiryEntityLiveData
     * observes it only while the enquiry has status 4 with phone and video situation 0.
     */
    internal var inquiryEntity: InquiryEntity? = null
    internal var inquiryDao: InquiryInfoDao = DatabaseManager.getInstance().inquiry
    private var inquiryEntityLiveData: LiveData<*>? = null
    /**
     * 是否已拿到 enquiryInfo
     */
    private var hasLoadedEnquiryInfo = false
    /**
     * Order number whose reception doctor was last requested; repeat requests for the same order
     * are skipped and reception results for other orders are dropped.
     */
    private var loadedReceptionOrderNo: String = ""
    /**
     * Ensures the initial "customMessage" argument is sent only once.
     */
    private var isFirst = false
    /**
     * A zero in either slot is treated as "no position yet", and initWindow or noInquiryStartConv
     * then computes a fallback position.
     */
    private var noInquiryWindowLocation: IntArray = IntArray(2)
    private var inquiryWindowLocation: IntArray = IntArray(2)
    /**
     * Only when this is true does onReturnedFromPrescription schedule the repeated collaboration
     * message refresh.
     */
    private var enablePrescriptionReturnMessageRefresh = false
    /**
     * Counts refresh runs after returning from a prescription;
     * scheduleNextPrescriptionMessageRefresh stops at 5.
     */
    private var prescriptionReturnMessageRefreshAttempt = 0
    /**
     * The banner shows only while both the id and the text are non-empty;
     * clearMedicationSuggestionBanner empties both.
     */
    private var medicationSuggestionMessageId: String = ""
    private var medicationSuggestionMessageText: String = ""
    /**
     * Coalesce overlapping suggestion requests: while one is in flight, further calls only set the
     * pending flag, and one follow-up request runs when it completes.
     */
    private var medicationSuggestionInfoPendingReload = false
    private var medicationSuggestionInfoLoading = false

    /**
     * Re-entrancy guards for the mention member paging and the mention locate call; each is
     * cleared on both success and error.
     */
    private var mentionMemberLoading = false
    private var mentionLocateLoading = false
    /**
     * Set by isLoginUser by comparing the patient's real name with the enquiry's; countdownHandler
     * shows plain text when true and appends a name badge when false.
     */
    private var inLoginUser:Boolean = false//false 切换用户 true 当前用户接诊

    // Refreshes the inquiry countdown notice once per second until the inquiry has ended
    private val countdownHandler: Handler = object : Handler() {
        // Each tick reads the span from now to contentTime via TimeUtils.getFitTimeSpanByNow with
        // up to four units; a leading "-" means the close time has passed, so the bar turns red,
        // the finish action hides, the ended text is shown and the loop stops.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                noticeLayout.diagnoseTipLayout.setBackgroundResource(R.color.color_11C487)
                var fitTimeSpan = TimeUtils.getFitTimeSpanByNow(contentTime, 4)
                if (fitTimeSpan.startsWith("-")) {
                    noticeLayout.diagnoseTipLayout.setBackgroundResource(R.color.color_FF4D4D)
                    noticeLayout.finishDiagnose.visibility = View.GONE
                    noticeLayout.content.text = InquiryCopyUtil.inquiryEnded()
                    // Clearing the queue and returning skips the reschedule at the bottom, so this
                    // ended branch is the only place the loop stops itself.
                    removeCallbacksAndMessages(null)
                    return
                }
                if (fitTimeSpan != null) {
                    // When the span contains the escaped two-character unit marker, it is cut at
                    // the index of the marker's first character plus 2, keeping the marker and
                    // dropping every smaller unit after it; a span with only the other escaped
                    // marker is replaced by a fixed one-unit text.
                    if (fitTimeSpan.contains("\u5206\u949f")) {
                        fitTimeSpan = fitTimeSpan.substring(0, fitTimeSpan.indexOf("\u5206") + 2)
                    }
                    if (!fitTimeSpan.contains("\u5206\u949f") && fitTimeSpan.contains("\u79d2")) {
                        fitTimeSpan = "1\u5206\u949f"
                    }
                }
                // When the current patient is the one on the enquiry, only the countdown text is
                // shown; otherwise a badge bitmap naming enquiryInfo.realName is appended after
                // the text through SpanUtils.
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
                // Exceptions are only printed and the reschedule below still runs, so a failing
                // tick is retried one second later.
                e.printStackTrace()
            }
            // Reschedules itself every 1000 ms. Unless the ended branch has run, callers must
            // remove messages on countdownHandler to stop it.
            sendMessageDelayed(obtainMessage(), 1000L)
        }
    }

    /**
     * Kept as fields so the same instance can be removed before it is posted again, which leaves
     * at most one pending run of each.
     */
    private val refreshMessagesAfterPrescriptionRunnable = Runnable {
        refreshLatestMessagesAfterPrescription()
    }

    private val consumePendingMedicalRecordRunnable = Runnable {
        consumePendingMedicalRecordMessages()
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy; mChatInfo may not be set yet, so
     * the collaboration hide step is guarded.
     */
    override fun initViews() {
        super.initViews()
        LogCUtils.d("ChatNewFragment initViews")
        EventBus.getDefault().register(this)

        getMBinding().chatLayout.titleBar.leftIcon.visibility = View.VISIBLE
        getMBinding().chatLayout.titleBar.setBackgroundColor(resources.getColor(R.color.bcb_white))
        ensureChatActionViewsInitialized()
        if (::mChatInfo.isInitialized && shouldHidePrescriptionControlsForCollaboration()) {
            hideCollaborationPlatformActions()
        }

        initLister()
        setupBannerBottomMarginAdjuster()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Order matters here: mChatInfo must be read before anything else, the collaboration title and
     * consulting state are set before ChatLayout receives the info, and the helper is built before
     * configureCollaboration refreshes its actions.
     */
    override fun initData() {
        super.initData()
        clinicDetail = DoctorDao.getDoctorClinicData()
        // The cast throws if the argument is missing or of another type, so callers must always
        // pass a ChatInfo under "chatInfo".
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
        // Return flags are cleared in the arguments so a recreated fragment does not replay them;
        // the prescription path waits 300 ms, while the medical-record drain is simply posted.
        if (requireArguments().getBoolean("extra_return_from_prescription", false)) {
            requireArguments().putBoolean("extra_return_from_prescription", false)
            handler.postDelayed({ onReturnedFromPrescription() }, 300L)
        }
        if (requireArguments().getBoolean("extra_return_from_medical_record", false)) {
            requireArguments().putBoolean("extra_return_from_medical_record", false)
            handler.post { onReturnedFromMedicalRecord() }
        }
        val presetMsg = mChatInfo.presetMsg
        val businessPatientId = getBusinessPatientId()
        // The business patient id differs from the IM id only in collaboration chats, where
        // CollaborationUiMapper derives it.
        triggerConvertGroupConversationIfNeeded(businessPatientId)
        chatDraft = DatabaseManager.getInstance().chatDraft.queryText(mChatInfo.id)
        if (canCallPatientApi()) {
            mViewModel.loadPatientInfo(getPatientApiTargetId())
        }
        getMBinding().chatLayout.titleBar.setTitle(mChatInfo.chatName, ITitleBarLayout.POSITION.MIDDLE)
        // A custom message passed in the arguments is sent once, 500 ms later, after ChatLayout
        // has had time to set up.
        val customMessage = requireArguments().getSerializable("customMessage")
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
        // System conversations show quick buttons only for one-to-one chats; all others use
        // shouldShowQuickActions.
        val showQuickBtn = if (isSystemId()) {
            mChatInfo.type == V2TIMConversation.V2TIM_C2C
        } else {
            shouldShowQuickActions()
        }
        getMBinding().chatLayout.inputLayout.setShowQuickBtn(showQuickBtn)
        getMBinding().chatLayout.inputLayout.showInputQuickBtnFragment()
        // System conversations key the helper by their own id, all others by the business patient
        // id.
        val dataId = if (isSystemId()) mChatInfo.id else businessPatientId
        helper = ChatLayoutHelper(activity, context, dataId, mChatInfo)
        helper.setPrescriptionActionEnabled(shouldShowPrescriptionAction())
        helper.customizeChatLayout(getMBinding().chatLayout, showQuickBtn)
        // Custom messages built by the helper go through sendCustomMessage, so they get the same
        // serialization and delay rules.
        helper.setOnSendCustomMessageListener(object : OnSendMsgInterface {
            override fun onSuccess(any: Any, any2: Any) {
                sendCustomMessage(any as CustomMessage)
            }
        })
        getMBinding().chatLayout.titleBar.rightGroup.visibility =
            View.VISIBLE
        // Collaboration chats keep the input's default visibility here; non-collaboration chats
        // force it visible, and system conversations then hide input and the right group.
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
        configureCollaboration()
        updateTitleBarRightAction()

        // Clinic records are fetched only when the patient API is allowed and the current view is
        // not the platform doctor's.
        if (canCallSpecialistPatientApi()) {
            mViewModel.getClinicRecord(getPatientApiTargetId(),true)
        }

        if (!isSystemId()) {
            // The clinic detail is requested only when DoctorDao had nothing cached.
            if (clinicDetail == null) {
                mViewModel.getClinicDetail()
            }
        }
        MyApplication.patientId = businessPatientId
        // A non-empty preset message wins over a saved draft; with neither, the input stays as it
        // is.
        if (presetMsg.length > 0) {
            getMBinding().chatLayout.inputLayout.inputText.setText(presetMsg)
        } else if (chatDraft != null) {
            getMBinding().chatLayout.inputLayout.inputText.setText(chatDraft!!.text)
        }
    }


    /**
     * Only group chats with an id can mention members, and the loading flag drops taps while a
     * fetch runs; the map is keyed by user id so duplicates across pages collapse and insertion
     * order is kept.
     */
    private fun loadMentionGroupMembers() {
        if (!::mChatInfo.isInitialized || mChatInfo.type != V2TIMConversation.V2TIM_GROUP) return
        if (mChatInfo.id.isNullOrBlank() || mentionMemberLoading) return

        mentionMemberLoading = true
        val allMembers = LinkedHashMap<String, V2TIMGroupMemberFullInfo>()
        loadMentionGroupMembersPage(groupId = mChatInfo.id, nextSeq = 0L, members = allMembers)
    }

    /**
     * The tip shows only for group chats flagged as mentioning the current user; its position is
     * recomputed either way, and the click handler is attached only when it shows.
     */
    private fun bindMentionTip() {
        val shouldShow = ::mChatInfo.isInitialized &&
            mChatInfo.type == V2TIMConversation.V2TIM_GROUP && mChatInfo.isHasAtMe
        mBinding.tvMentionTip.visibility = if (shouldShow) View.VISIBLE else View.GONE
        updateMentionTipPosition()
        if (!shouldShow) return

        mBinding.tvMentionTip.setOnClickListener {
            locateLatestMention()
        }
    }

    /**
     * Skips the IM query when the mention flag and a positive sequence are already known;
     * otherwise it looks up the group conversation under the "group_" prefixed id and derives both
     * values from ChatManager.
     */
    private fun refreshMentionStateFromIm() {
        if (!::mChatInfo.isInitialized || mChatInfo.type != V2TIMConversation.V2TIM_GROUP) return
        if (mChatInfo.id.isNullOrBlank()) return
        if (mChatInfo.isHasAtMe && mChatInfo.latestAtMessageSeq > 0L) return

        V2TIMManager.getConversationManager().getConversation("group_${mChatInfo.id}", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(conversation: V2TIMConversation?) {
                // The callback can arrive after the fragment is detached, so it is ignored then.
                if (!isAdded || conversation == null) return
                val atInfoText = ChatManager.getAtInfoText(conversation)
                val latestAtSeq = ChatManager.getLatestAtMessageSeq(conversation)
                // The mention flag is set from whether the at-info text contains the literal
                // "有人@我".
                mChatInfo.isHasAtMe = atInfoText.contains("有人@我")
                mChatInfo.latestAtMessageSeq = latestAtSeq
                bindMentionTip()
            }

            override fun onError(code: Int, desc: String?) {
                LogCUtils.e(TAG, "load IM mention state failed, code=$code, desc=$desc")
            }
        })
    }

    /**
     * The loading flag blocks repeated taps; a true result hides the tip and clears the flag on
     * ChatInfo, while any other result or an error only shows a toast.
     */
    private fun locateLatestMention() {
        if (mentionLocateLoading || !::mChatInfo.isInitialized || mChatInfo.id.isNullOrBlank()) return
        mentionLocateLoading = true
        mBinding.chatLayout.locateLatestMention(
            mChatInfo.latestAtMessageSeq,
            V2TIMManager.getInstance().loginUser,
            object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    mentionLocateLoading = false
                    if (data == true) {
                        mBinding.tvMentionTip.visibility = View.GONE
                        mChatInfo.isHasAtMe = false
                    } else {
                        ToastUtils.showShort("暂未定位到该消息")
                    }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    mentionLocateLoading = false
                    ToastUtils.showShort(errMsg ?: "定位失败，请重试")
                }
            }
        )
    }

    /**
     * Pages through the member list recursively until nextSeq is 0, skipping blank ids and the
     * logged-in user; on error, members gathered so far are discarded and the loading flag is
     * cleared so a later tap retries from the first page.
     */
    private fun loadMentionGroupMembersPage(
        groupId: String,
        nextSeq: Long,
        members: LinkedHashMap<String, V2TIMGroupMemberFullInfo>,
    ) {
        V2TIMManager.getGroupManager().getGroupMemberList(
            groupId,
            V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL,
            nextSeq,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                    result?.memberInfoList.orEmpty().forEach { member ->
                        val userID = member.userID
                        if (!userID.isNullOrBlank() && userID != V2TIMManager.getInstance().loginUser) {
                            members[userID] = member
                        }
                    }
                    val newNextSeq = result?.nextSeq ?: 0L
                    if (newNextSeq != 0L) {
                        loadMentionGroupMembersPage(groupId, newNextSeq, members)
                    } else {
                        mentionMemberLoading = false
                        showMentionMemberSelector(members.values.toList())
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    mentionMemberLoading = false
                    if (isAdded) {
                        ToastUtils.showShort(desc.takeIf { !it.isNullOrBlank() } ?: "群成员加载失败，请重试")
                    }
                }
            }
        )
    }

    /**
     * Hides the soft keyboard first, then opens a bottom sheet whose list height is 72dp per
     * member, capped at 5 rows: 3 members give 216dp and 8 members give 360dp.
     */
    private fun showMentionMemberSelector(members: List<V2TIMGroupMemberFullInfo>) {
        if (!isAdded) return
        if (members.isEmpty()) {
            ToastUtils.showShort("暂无可提醒的群成员")
            return
        }

        val displayNames = buildUniqueMentionNames(members)

        mBinding.chatLayout.inputLayout.hideSoftInput()

        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_mention_member_selector, null)
        view.findViewById<View>(R.id.ivMentionSelectorClose).setOnClickListener {
            dialog.dismiss()
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvMentionMembers)
        recyclerView.isFocusable = false
        recyclerView.isFocusableInTouchMode = false
        recyclerView.clearFocus()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A tap inserts the de-duplicated display name computed for that member, not its raw
        // nickname.
        recyclerView.adapter = MentionMemberAdapter(members, displayNames) { member, displayName ->
            mBinding.chatLayout.inputLayout.insertMention(member.userID, displayName)
            dialog.dismiss()
        }

        val rowHeight = SizeUtils.dp2px((MENTION_SELECTOR_ROW_HEIGHT_DP * members.size.coerceAtMost(MENTION_SELECTOR_MAX_VISIBLE_ROWS)).toFloat())
        recyclerView.layoutParams = recyclerView.layoutParams.apply {
            height = rowHeight
        }
        dialog.setContentView(view)
        dialog.window?.setDimAmount(0.38f)
        // The sheet container is found after show, made transparent and forced to expanded with
        // skipCollapsed, so it opens fully and dismissing does not stop at a collapsed state.
        dialog.setOnShowListener {
            val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (sheet != null) {
                sheet.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        dialog.show()
    }

    // Names shared by several members get the last four characters of the user ID appended.
    private fun buildUniqueMentionNames(members: List<V2TIMGroupMemberFullInfo>): List<String> {
        // Base name priority is group name card, then nickname, then user id. For example, members
        // with card "Li" (id u1234567), nickname "Li" (id u7654321) and only id "abc" give
        // "Li(4567)", "Li(4321)" and "abc"; the result lines up with members by index.
        val baseNames = members.map { member ->
            when {
                !member.nameCard.isNullOrBlank() -> member.nameCard
                !member.nickName.isNullOrBlank() -> member.nickName
                else -> member.userID
            }
        }

        val nameCount = baseNames.groupingBy { it }.eachCount()
        return baseNames.mapIndexed { index, name ->
            val count = nameCount[name] ?: 0
            if (count <= 1) {
                name
            } else {
                val userIdTag = members[index].userID.orEmpty().takeLast(4)
                // A blank user id gives no tag, so that duplicate keeps the bare name.
                if (userIdTag.isBlank()) name else "$name($userIdTag)"
            }
        }
    }

    /**
     * Non-collaboration chats clear the banner and the layout's sender filter, name map and count
     * listener. Collaboration chats apply the cached role and joined state first, then ask for the
     * role and group detail; the repeated suggestion loads coalesce through the loading flag into
     * at most one follow-up request.
     */
    private fun configureCollaboration() {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            mBinding.tvCollaborationPrescriptionBanner.visibility = View.GONE
            mBinding.chatLayout.messageLayout.setCollaborationMedicationSuggestionSenderId("")
            mBinding.chatLayout.messageLayout.setCollaborationMemberDisplayNameMap(emptyMap())
            mBinding.chatLayout.messageLayout.setOnCollaborationSuggestionCountChangedListener(null)
            return
        }
        collaborationSelfOperatedDoctorJoined =
            CollaborationUiMapper.hasSelfOperatedDoctorEverJoined(mChatInfo.id)
        applyCachedCollaborationDoctorRole()
        updateCollaborationMedicationSuggestionSenderFilter()
        mBinding.chatLayout.titleBar.setTitle(
            CollaborationUiMapper.getChatTitle(mChatInfo),
            ITitleBarLayout.POSITION.MIDDLE,
        )
        showCollaborationGroupSettingsEntry = shouldShowCollaborationGroupSettingsEntry()
        updateTitleBarRightAction()
        updateCollaborationMedicationSuggestionSenderFilter()
        loadMedicationSuggestionInfo()
        syncCurrentConversationReadState()
        refreshCollaborationRoleDependentActions()
        syncCollaborationGroupName()
        // Whenever the layout reports a changed count of pending suggestions, the banner is
        // recomputed and the server suggestion info is reloaded.
        mBinding.chatLayout.messageLayout.setOnCollaborationSuggestionCountChangedListener { pendingCount ->
            updateCollaborationPrescriptionBanner(pendingCount)
            loadMedicationSuggestionInfo()
        }
        loadMedicationSuggestionInfo()
        loadCollaborationFirstDoctorRole()
        loadCollaborationGroupDetail()
        refreshCollaborationActionVisibility()
    }

    /**
     * If the current doctor is the doctor parsed from the group id, the role is fixed as
     * specialist, cached, and the current view is marked as not the platform doctor; otherwise a
     * cached role, if present, decides the platform flag through CollaborationUiMapper.
     */
    private fun applyCachedCollaborationDoctorRole() {
        val firstDoctorId =
            CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
        if (isCurrentDoctorFirstDoctor(firstDoctorId)) {
            collaborationFirstDoctorSpecialist = true
            CollaborationUiMapper.cacheFirstDoctorSpecialistRole(mChatInfo.id, true)
            mChatInfo.isCollaborationPlatformDoctor = false
            return
        }
        val cachedFirstDoctorSpecialist = CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)
            ?: return
        collaborationFirstDoctorSpecialist = cachedFirstDoctorSpecialist
        mChatInfo.isCollaborationPlatformDoctor =
            CollaborationUiMapper.isCurrentDoctorPlatformRoleByFirstDoctor(
                mChatInfo.id,
                cachedFirstDoctorSpecialist
            )
    }

    // Returns null when the local doctor profile can't decide the role, so it has to be fetched.
    private fun resolveCollaborationFirstDoctorSpecialistLocally(firstDoctorId: String): Boolean? {
        // The current id falls back from the DoctorDao profile to UserDao.getUserId and then
        // UserDao.getLoginUserId. The method returns true when that id differs from firstDoctorId
        // or when the DoctorDao id itself equals it, and null when only a UserDao fallback id
        // matched.
        val localDoctorId = DoctorDao.getDoctorData().userId
        val currentDoctorUserId = localDoctorId
            .ifEmpty { UserDao.getUserId() }
            .ifEmpty { UserDao.getLoginUserId() }
            .takeIf { it.isNotEmpty() }
            ?: return null

        if (!currentDoctorUserId.equals(firstDoctorId)) {
            return true
        }

        return if (localDoctorId.equals(firstDoctorId)) true else null
    }

    /**
     * Uses the same fallback chain as the local resolver; an empty firstDoctorId or an empty
     * current id always yields false.
     */
    internal fun isCurrentDoctorFirstDoctor(firstDoctorId: String): Boolean {
        if (firstDoctorId.isEmpty()) return false

        val currentDoctorUserId = DoctorDao.getDoctorData().userId
            .ifEmpty { UserDao.getUserId() }
            .ifEmpty { UserDao.getLoginUserId() }
        return currentDoctorUserId.isNotEmpty() && currentDoctorUserId.equals(firstDoctorId)
    }

    /**
     * Caches the role and, when given, the name; recomputes the platform flag; stores the first
     * doctor id in the specialist or platform slot; pushes ChatInfo to the layout; and marks a
     * self-operated doctor as joined when the first doctor is not the specialist or the current
     * view is the platform doctor's.
     */
    internal fun applyCollaborationFirstDoctorRole(
        firstDoctorId: String,
        firstDoctorSpecialist: Boolean,
        firstDoctorName: String
    ) {
        collaborationFirstDoctorSpecialist = firstDoctorSpecialist
        CollaborationUiMapper.cacheFirstDoctorSpecialistRole(mChatInfo.id, firstDoctorSpecialist)
        if (firstDoctorName.isNotEmpty()) {
            CollaborationUiMapper.cacheFirstDoctorName(mChatInfo.id, firstDoctorName)
        }
        mChatInfo.isCollaborationPlatformDoctor =
            CollaborationUiMapper.isCurrentDoctorPlatformRoleByFirstDoctor(
                mChatInfo.id,
                firstDoctorSpecialist
            )
        if (firstDoctorSpecialist) {
            mChatInfo.collaborationSpecialistDoctorId = firstDoctorId
        } else {
            mChatInfo.collaborationPlatformDoctorId = firstDoctorId
        }
        syncCollaborationChatInfoToLayout()
        if (!firstDoctorSpecialist || mChatInfo.isCollaborationPlatformDoctor) {
            collaborationSelfOperatedDoctorJoined = true
            CollaborationUiMapper.markSelfOperatedDoctorEverJoined(mChatInfo.id)
        }
        // A specialist first doctor takes the passed name; otherwise the specialist name is looked
        // up among the cached group members and left unchanged when none is found.
        if (firstDoctorSpecialist && firstDoctorName.isNotEmpty()) {
            mChatInfo.collaborationSpecialistDoctorName = firstDoctorName
        } else if (!firstDoctorSpecialist) {
            val specialistName = findSpecialistDoctorName(
                collaborationGroupDetail?.memberInfoList
            )
            if (!TextUtils.isEmpty(specialistName)) {
                mChatInfo.collaborationSpecialistDoctorName = specialistName
            }
        }
        Log.d(
            "CollaborationDoctorRole",
            "groupId=${mChatInfo.id}, firstDoctorId=$firstDoctorId, " +
                    "firstDoctorSpecialist=$firstDoctorSpecialist, currentPlatform=${mChatInfo.isCollaborationPlatformDoctor}"
        )
        refreshCollaborationUiAfterRoleResolved()
    }

    /**
     * Does nothing once the role is known or the group id yields no doctor id; a local answer
     * skips the network, and a failed request is only logged, leaving the role null.
     */
    private fun loadCollaborationFirstDoctorRole() {
        if (collaborationFirstDoctorSpecialist != null) return

        val firstDoctorId =
            CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
        if (TextUtils.isEmpty(firstDoctorId)) return

        val localFirstDoctorSpecialist = resolveCollaborationFirstDoctorSpecialistLocally(firstDoctorId)
        if (localFirstDoctorSpecialist != null) {
            val doctorData = DoctorDao.getDoctorData()
            // A name is passed only when the local profile is that first doctor; otherwise it is
            // empty, so no name is cached.
            val currentDoctorName =
                if (TextUtils.equals(doctorData.userId, firstDoctorId)) doctorData.realName else ""
            applyCollaborationFirstDoctorRole(
                firstDoctorId,
                localFirstDoctorSpecialist,
                currentDoctorName
            )
            return
        }

        RetrofitManager.getInstance()
            .apiDoctor()
            .getDoctorInfoById(BasicRequest.DoctorDetailReq(firstDoctorId))
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<DoctorData>() {
                override fun onSuccess(data: DoctorData) {
                    applyCollaborationFirstDoctorRole(
                        firstDoctorId,
                        CollaborationUiMapper.isSpecialistDoctor(data),
                        data.realName
                    )
                }

                override fun onFail(code: Int, msg: String) {
                    Log.d(
                        "CollaborationDoctorRole",
                        "firstDoctorId=$firstDoctorId, failed code=$code, msg=$msg"
                    )
                }
            })
    }

    /**
     * Any success rebinds the whole collaboration state through bindCollaborationGroupDetail; a
     * failure is only logged and keeps the previous detail.
     */
    private fun loadCollaborationGroupDetail() {
        RetrofitManager.getInstance()
            .apiDoctor()
            .getEnquiryConversationDetail(mChatInfo.id)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.EnquiryConversationDetail>() {
                override fun onSuccess(data: BasicResponse.EnquiryConversationDetail) {
                    Log.d(
                        "EnquiryConversationDetail",
                        "conversationId=${mChatInfo.id}, response=${Gson().toJson(data)}"
                    )
                    bindCollaborationGroupDetail(data)
                }

                override fun onFail(code: Int, msg: String) {
                    Log.d(
                        "EnquiryConversationDetail",
                        "conversationId=${mChatInfo.id}, failed code=$code, msg=$msg"
                    )
                }
            })
    }

    /**
     * With a stored group detail everything is rebound from it, so member-derived values stay
     * consistent; without one, only the title, entries, filters and actions that the role alone
     * decides are refreshed.
     */
    private fun refreshCollaborationUiAfterRoleResolved() {
        val groupDetail = collaborationGroupDetail
        if (groupDetail != null) {
            bindCollaborationGroupDetail(groupDetail)
            return
        }

        val chatTitle = CollaborationUiMapper.getChatTitle(mChatInfo)
        mChatInfo.chatName = chatTitle
        mBinding.chatLayout.titleBar.setTitle(chatTitle, ITitleBarLayout.POSITION.MIDDLE)
        showCollaborationGroupSettingsEntry = shouldShowCollaborationGroupSettingsEntry()
        updateTitleBarRightAction()
        updateCollaborationMedicationSuggestionSenderFilter()
        loadMedicationSuggestionInfo()
        refreshCollaborationRoleDependentActions()
        updateFinishDiagnoseActionVisibility()
        syncCollaborationGroupName()
    }

    /**
     * The previous title is kept before the server name overwrites it so it can still serve as a
     * patient-name fallback. Role ids must be bound before the enquiry load, which waits for a
     * specialist id, and the final title comes from CollaborationUiMapper, replacing the server
     * name set earlier.
     */
    private fun bindCollaborationGroupDetail(data: BasicResponse.EnquiryConversationDetail) {
        collaborationGroupDetail = data
        updateCollaborationMemberDisplayNames(data.memberInfoList)
        val previousTitle = mChatInfo.chatName
        val serverTitle = data.conversationName.orEmpty()
        if (!TextUtils.isEmpty(serverTitle)) {
            mChatInfo.chatName = serverTitle
        }
        val patientName = resolveCollaborationPatientName(
            previousTitle,
            serverTitle,
            data.memberInfoList
        )
        if (!TextUtils.isEmpty(patientName)) {
            mChatInfo.collaborationPatientName = patientName
            CollaborationUiMapper.cacheCollaborationPatientName(mChatInfo.id, patientName)
        }
        val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
        if (!TextUtils.isEmpty(patientId)) {
            mChatInfo.collaborationPatientId = patientId
        }
        val specialistDoctorName = findSpecialistDoctorName(data.memberInfoList)
        if (!TextUtils.isEmpty(specialistDoctorName)) {
            mChatInfo.collaborationSpecialistDoctorName = specialistDoctorName
        } else if (collaborationFirstDoctorSpecialist == false) {
            mChatInfo.collaborationSpecialistDoctorName = ""
        }
        bindCollaborationDoctorRoleIds(data.memberInfoList)
        mChatInfo.collaborationCurrentDoctorSpecialist = isCurrentCollaborationSpecialistDoctor()
        mChatInfo.collaborationSelfEmployedDoctorProxyOpenRxEnabled =
            data.isSelfEmployedDoctorProxyOpenRxEnabled
        loadCurrentEnquiryPatientInfo()
        syncCollaborationChatInfoToLayout()
        val chatTitle = CollaborationUiMapper.getChatTitle(mChatInfo)
        mChatInfo.chatName = chatTitle
        mBinding.chatLayout.titleBar.setTitle(chatTitle, ITitleBarLayout.POSITION.MIDDLE)
        if (hasSelfOperatedDoctorMember(data.memberInfoList)) {
            collaborationSelfOperatedDoctorJoined = true
            CollaborationUiMapper.markSelfOperatedDoctorEverJoined(mChatInfo.id)
        }
        showCollaborationGroupSettingsEntry = shouldShowCollaborationGroupSettingsEntry()
        updateTitleBarRightAction()
        updateCollaborationMedicationSuggestionSenderFilter()
        loadMedicationSuggestionInfo()
        refreshCollaborationRoleDependentActions()
        updateFinishDiagnoseActionVisibility()
    }

    /**
     * Tags are trimmed and null or blank entries dropped before both header rows are set; the
     * notice bar margin and scroll position are then adjusted to the new header height.
     */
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
        // Runs once, and only after the header exceeds 50 (the same unit updateChatNoticeTopMargin
        // converts from dp); it scrolls to the end after the next layout pass and again 250 ms
        // later.
        if (hasAdjustedInitialScrollForHeaderTags || mBinding.chatLayout.titleBar.chatHeaderHeight <= 50) {
            return
        }
        hasAdjustedInitialScrollForHeaderTags = true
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

    /**
     * Public entry for returning from the prescription screen; it restarts the retry counter,
     * schedules the first refresh 300 ms later when enabled, and scrolls to the end twice, 250 ms
     * apart.
     */
    fun onReturnedFromPrescription() {
        if (!isAdded || !isBindingInitialised) {
            return
        }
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
        // Removing before posting keeps a single pending drain of queued medical-record messages.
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
        // Only collaboration chats refresh; the counter is raised before the readiness check, so
        // waiting for the message provider also uses up attempts.
        if (!::mChatInfo.isInitialized || !CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return
        }
        prescriptionReturnMessageRefreshAttempt++
        if (!mBinding.chatLayout.isMessageProviderReady) {
            // With the first run 300 ms after return and 700 ms between runs, at most five runs
            // happen, the last about 300 + 4 × 700 = 3100 ms later.
            scheduleNextPrescriptionMessageRefresh()
            return
        }
        mBinding.chatLayout.refreshLatestCollaborationMessages(object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                // A positive synced count scrolls to the end; success or error alike schedules the
                // next run until the cap.
                val syncedCount = data as? Int ?: 0
                if (syncedCount > 0 && isAdded && isBindingInitialised) {
                    mBinding.chatLayout.post {
                        if (!isAdded || !isBindingInitialised) {
                            return@post
                        }
                        mBinding.chatLayout.scrollToEnd()
                    }
                }
                scheduleNextPrescriptionMessageRefresh()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                scheduleNextPrescriptionMessageRefresh()
            }
        })
    }

    private fun scheduleNextPrescriptionMessageRefresh() {
        // Stops once five attempts have run or the fragment has left, and replaces any pending run
        // before posting the next one 700 ms out.
        if (prescriptionReturnMessageRefreshAttempt >= 5 || !isAdded || !isBindingInitialised) {
            return
        }
        handler.removeCallbacks(refreshMessagesAfterPrescriptionRunnable)
        handler.postDelayed(refreshMessagesAfterPrescriptionRunnable, 700)
    }

    private fun updateCollaborationMemberDisplayNames(
        members: List<BasicResponse.EnquiryConversationMember>?
    ) {
        // Members with a blank id or no resolvable name are left out of the map the message layout
        // uses for sender names.
        val nameMap = linkedMapOf<String, String>()
        members?.forEach { member ->
            val userId = member.userId?.trim().orEmpty()
            val displayName = resolveMemberName(member)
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
        // Priority is the member found as the patient, then the trimmed previous title, then the
        // trimmed conversation name, else an empty string.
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
            // Layout params are reassigned only when the computed margin differs, which avoids
            // requesting a new layout on every call.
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

    /**
     * After updating action visibility, collaboration chats whose prescription controls are hidden
     * stop there. Otherwise, once an enquiry is known through orderNo or patientId, status 4 with
     * phone and video situation 0 opens the fee window, and other statuses except 1, 4 and 6 with
     * both 0 open the free-chat window, matching the enquiry observer.
     */
    private fun refreshCollaborationRoleDependentActions() {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return
        }
        refreshCollaborationActionVisibility()
        if (shouldHidePrescriptionControlsForCollaboration()) {
            hideCollaborationPlatformActions()
            return
        }
        if (!TextUtils.isEmpty(enquiryInfo.orderNo) || !TextUtils.isEmpty(enquiryInfo.patientId)) {
            val phoneSituation = enquiryInfo.phoneSituation
            val videoSituation = enquiryInfo.videoSituation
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
        // Insurance patients also get the prescription icon check through showPreTip.
        if (patientInfo?.insuranceFlag == true) {
            showPreTip()
        }
    }

    private fun refreshCollaborationActionVisibility() {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return
        }
        // The helper's prescription and quick-button actions are rebuilt from the same decision,
        // and the platform actions are hidden when prescription is not allowed.
        val showPrescription = shouldShowPrescriptionAction()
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
        // Any of three sources suffices: the joined flag, the persisted joined mark for this
        // group, or a role that already implies a self-operated doctor.
        return collaborationSelfOperatedDoctorJoined ||
            CollaborationUiMapper.hasSelfOperatedDoctorEverJoined(mChatInfo.id) ||
            isSelfOperatedDoctorKnownByRole()
    }

    private fun isSelfOperatedDoctorKnownByRole(): Boolean {
        val isSpecialist = collaborationFirstDoctorSpecialist
            ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)
        // A first doctor known not to be the specialist counts as self-operated directly;
        // otherwise CollaborationUiMapper decides from the platform-doctor view.
        if (isSpecialist == false) {
            return true
        }
        return CollaborationUiMapper.isPlatformDoctorView(mChatInfo)
    }

    private fun hasSelfOperatedDoctorMember(
        members: List<BasicResponse.EnquiryConversationMember>?
    ): Boolean {
        // With no member list, only the role can answer. Otherwise any member other than the
        // patient counts when its tag contains "平台" or "自营", or, when the current doctor is the
        // specialist, when it has a non-empty id other than the specialist's.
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
            if (!TextUtils.isEmpty(patientId) && TextUtils.equals(userId, patientId)) {
                return@any false
            }
            val tag = member.userTag.orEmpty()
            tag.contains("平台") ||
                    tag.contains("自营") ||
                    (selfIsSpecialist == true &&
                            !TextUtils.isEmpty(userId) &&
                            !TextUtils.equals(userId, specialistDoctorId))
        }
    }

  private fun findPatientName(members: List<BasicResponse.EnquiryConversationMember>?): String {
    if (members.isNullOrEmpty()) {
      return ""
    }

    // The member whose id matches the patient id parsed from the group id wins; otherwise the
    // first member whose tag contains "患者" is used.
    val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
    if (!TextUtils.isEmpty(patientId)) {
      members.firstOrNull { TextUtils.equals(it.userId, patientId) }?.let {
        return resolveMemberName(it)
      }
    }

    members.firstOrNull { (it.userTag ?: "").contains("患者") }?.let {
      return resolveMemberName(it)
    }
    return ""
  }

  private fun findSpecialistDoctorName(members: List<BasicResponse.EnquiryConversationMember>?): String {
    if (members.isNullOrEmpty()) {
      return ""
    }

    val specialistId = CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
    // A known specialist role picks the member with the parsed id. After that, the parsed id is
    // tried again, then the first member whose tag names a doctor role without "患者", "平台" or "自营".
    when (collaborationFirstDoctorSpecialist
      ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)) {
      true -> {
        if (!TextUtils.isEmpty(specialistId)) {
          members.firstOrNull { TextUtils.equals(it.userId, specialistId) }?.let {
            return resolveMemberName(it)
          }
        }
      }
      false -> {
        // The first doctor is not the specialist: take the member that is neither the patient nor the first doctor
        val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
        members.firstOrNull {
          !TextUtils.equals(it.userId, patientId) && !TextUtils.equals(it.userId,
            specialistId)
        }?.let {
          return resolveMemberName(it)
        }
      }
      else -> {}
    }

    if (!TextUtils.isEmpty(specialistId)) {
      members.firstOrNull { TextUtils.equals(it.userId, specialistId) }?.let {
        return resolveMemberName(it)
      }
    }

    members.firstOrNull { member ->
      val tag = member.userTag ?: ""
      !tag.contains("患者") &&
        !tag.contains("平台") &&
        !tag.contains("自营") &&
        (tag.contains("专科") || tag.contains("主治") || tag.contains("医生"))
    }?.let {
      return resolveMemberName(it)
    }
    return ""
  }

  /**
   * Role true keeps the parsed id as specialist and searches for the platform doctor; role false
   * moves the parsed id to the platform slot and searches members for the specialist. Unknown uses
   * the tag-based specialist and excludes the parsed id from the platform search; blanks left
   * after this are filled by the tag and platform searches.
   */
  private fun bindCollaborationDoctorRoleIds(members: List<BasicResponse.EnquiryConversationMember>) {
    var specialistDoctorId = CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
    var platformDoctorId = ""

    when (collaborationFirstDoctorSpecialist
      ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)) {
      true -> {
        platformDoctorId = findPlatformDoctorId(members, specialistDoctorId)
      }
      false -> {
        platformDoctorId = specialistDoctorId
        specialistDoctorId = findSpecialistDoctorId(members)
      }
      else -> {
        // Example: patient 201, parsed doctor 101, role false, members 201, 101 and 305: platform
        // becomes 101, and the specialist search skips 201 and 101, returning 305 if its tag has
        // no "平台" or "自营".
        val tagSpecialistDoctorId = findSpecialistDoctorIdByTag(members)
        platformDoctorId = findPlatformDoctorId(members, specialistDoctorId)
        specialistDoctorId = tagSpecialistDoctorId
      }
    }

    if (TextUtils.isEmpty(specialistDoctorId)) {
      specialistDoctorId = findSpecialistDoctorIdByTag(members)
    }
    if (TextUtils.isEmpty(platformDoctorId)) {
      platformDoctorId = findPlatformDoctorId(members, specialistDoctorId)
    }

    mChatInfo.collaborationSpecialistDoctorId = specialistDoctorId
    mChatInfo.collaborationPlatformDoctorId = platformDoctorId
  }

  // Trims the name and cuts off any bracketed suffix
  private fun normalizeMemberName(name: String?): String {
    var rawName = name?.trim().orEmpty()
    val markerIndexList = listOf(
      rawName.indexOf("["),
      rawName.indexOf("［")
    )
    // Only a bracket after the first character cuts, so "Wang [Dr]" becomes "Wang" while "[x]"
    // stays whole; both the ASCII and the full-width bracket are checked and the earlier one wins.
    val truncateIndex = markerIndexList.filter { it > 0 }.minOrNull()
    if (truncateIndex != null) {
      rawName = rawName.substring(0, truncateIndex).trim()
    }
    return rawName
  }

  private fun resolveMemberName(member: BasicResponse.EnquiryConversationMember?): String {
    if (member == null) {
      return ""
    }
    // The group nickname is preferred over the user name, and an empty string is returned when
    // both normalize to nothing.
    val displayName = normalizeMemberName(member.userGroupNickName)
    if (!TextUtils.isEmpty(displayName)) {
      return displayName
    }

    val userName = normalizeMemberName(member.userName)
    if (!TextUtils.isEmpty(userName)) {
      return userName
    }
    return ""
  }

  private fun updateCollaborationMedicationSuggestionSenderFilter() {
    val senderId = getCollaborationMedicationSuggestionReminderSenderId()
    mBinding.chatLayout.messageLayout.setCollaborationMedicationSuggestionSenderId(senderId)
  }

  /**
   * Outside a collaboration chat or the platform-doctor view, this returns an empty id, which the
   * layout receives as its sender filter. A specialist first doctor gives the parsed id, otherwise
   * a member search, and an unknown role gives an empty id.
   */
  private fun getCollaborationMedicationSuggestionReminderSenderId(): String {
    if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
      return ""
    }
    if (!CollaborationUiMapper.isPlatformDoctorView(mChatInfo)) {
      return ""
    }

    val specialistDoctorId = CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
    return when (collaborationFirstDoctorSpecialist
      ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)) {
      true -> specialistDoctorId
      false -> findSpecialistDoctorId(collaborationGroupDetail?.memberInfoList)
      else -> ""
    }
  }

  private fun findSpecialistDoctorId(members: List<BasicResponse.EnquiryConversationMember>?): String {
    if (members.isNullOrEmpty()) {
      return ""
    }

    val specialistDoctorId = CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
    val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
    // Only a known specialist role returns the parsed id directly. Otherwise it returns the first
    // member that is not the patient, not the parsed doctor and not tagged "平台" or "自营", or an
    // empty string.
    when (collaborationFirstDoctorSpecialist
      ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)) {
      true -> {
        if (!TextUtils.isEmpty(specialistDoctorId)) {
          return specialistDoctorId.orEmpty()
        }
      }
      else -> {}
    }
    return members.firstOrNull { member ->
      val userId = member.userId.orEmpty()
      !TextUtils.isEmpty(userId) &&
        !TextUtils.equals(userId, patientId) &&
        !TextUtils.equals(userId, specialistDoctorId) &&
        !isPlatformDoctorTag(member.userTag)
    }?.userId.orEmpty()
  }

  private fun findSpecialistDoctorIdByTag(members: List<BasicResponse.EnquiryConversationMember>?): String {
    if (members.isNullOrEmpty()) {
      return ""
    }

    val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
    // Picks the first non-patient member whose tag passes isSpecialistDoctorTag.
    return members.firstOrNull { member ->
      val userId = member.userId.orEmpty()
      !TextUtils.isEmpty(userId) &&
        !TextUtils.equals(userId, patientId) &&
        isSpecialistDoctorTag(member.userTag)
    }?.userId.orEmpty()
  }

  private fun findPlatformDoctorId(
    members: List<BasicResponse.EnquiryConversationMember>?,
    excludedDoctorId: String,
  ): String {
    if (members.isNullOrEmpty()) {
      return ""
    }

    val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
    // A member tagged as platform or self-operated is preferred; failing that, any member who is
    // neither the patient nor the excluded doctor is taken.
    val platformDoctor = members.firstOrNull { member ->
      val userId = member.userId.orEmpty()
      !TextUtils.isEmpty(userId) &&
        !TextUtils.equals(userId, patientId) &&
        !TextUtils.equals(userId, excludedDoctorId) &&
        isPlatformDoctorTag(member.userTag)
    }
    if (platformDoctor != null) {
      return platformDoctor.userId.orEmpty()
    }

    return members.firstOrNull { member ->
      val userId = member.userId.orEmpty()
      !TextUtils.isEmpty(userId) &&
        !TextUtils.equals(userId, patientId) &&
        !TextUtils.equals(userId, excludedDoctorId)
    }?.userId.orEmpty()
  }

  private fun isPlatformDoctorTag(tag: String?): Boolean {
    val tagText = tag.orEmpty()
    return tagText.contains("平台") || tagText.contains("自营")
  }

    private fun isSpecialistDoctorTag(tag: String?): Boolean {
        val safeTag = tag ?: ""
        // A specialist tag must not name the patient or a platform role and must contain one of
        // the four doctor words.
        return !safeTag.contains("患者") &&
            !isPlatformDoctorTag(safeTag) &&
            (safeTag.contains("专科") || safeTag.contains("医生") || safeTag.contains("医师") || safeTag.contains("主任"))
    }

    internal fun loadMedicationSuggestionInfo() {
        // Only the platform-doctor view of a collaboration chat has a banner; any other view
        // clears it and returns.
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo) || !CollaborationUiMapper.isPlatformDoctorView(mChatInfo)) {
            LogCUtils.d(
                "MEDICATION_SUGGESTION_INFO_DEBUG",
                "skip collaborationChat=${CollaborationUiMapper.isCollaborationChat(mChatInfo)}, platformDoctorView=${CollaborationUiMapper.isPlatformDoctorView(mChatInfo)}",
            )
            clearMedicationSuggestionBanner()
            return
        }
        // The stored specialist id is preferred, with the reminder sender id as fallback; both it
        // and the patient id must parse to positive longs or no request is made.
        val specialistDoctorId = mChatInfo.collaborationSpecialistDoctorId.ifEmpty {
            getCollaborationMedicationSuggestionReminderSenderId()
        }
        val doctorId = specialistDoctorId.toLongOrNull() ?: 0L
        val patientId = getPatientApiTargetId().toLongOrNull() ?: 0L
        if (doctorId <= 0L || patientId <= 0L) {
            LogCUtils.d(
                "MEDICATION_SUGGESTION_INFO_DEBUG",
                "skip invalid params specialistDoctorId=$specialistDoctorId, doctorId=$doctorId, patientId=$patientId",
            )
            return
        }
        // A call during a running request only marks a pending reload, so three quick calls
        // produce one request plus one follow-up.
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
        // The pending flag is cleared as the request starts, so only calls that arrive while it
        // runs cause a follow-up.
        medicationSuggestionInfoLoading = true
        medicationSuggestionInfoPendingReload = false
        RetrofitManager.getInstance().apiDoctor()
            .getMedicationSuggestionInfo(BasicRequest.MedicationSuggestionInfoReq(doctorId, patientId))
            .compose(NetworkScheduler.compose()).subscribe(object : BaseObjectObserver<BasicResponse.MedicationSuggestionInfo>() {
                override fun onSuccess(data: BasicResponse.MedicationSuggestionInfo) {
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
                    // Code 0 clears the banner; other failures leave whatever banner is showing.
                    // Both paths then run any pending reload.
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
        // The banner shows only when both the server id and the text are present. A tap asks the
        // layout to locate that message, and a failed locate removes the banner.
        if (medicationSuggestionMessageText.isNotEmpty() && medicationSuggestionMessageId.isNotEmpty()) {
            mBinding.tvCollaborationPrescriptionBanner.visibility = View.VISIBLE
            // The mention tip is repositioned in a post because the banner's height is known only
            // after it has been laid out.
            mBinding.tvCollaborationPrescriptionBanner.post { updateMentionTipPosition() }
            mBinding.tvCollaborationPrescriptionBanner.text = medicationSuggestionMessageText
            mBinding.tvCollaborationPrescriptionBanner.setOnClickListener {
                mBinding.chatLayout.locateCollaborationMedicationSuggestion(
                    medicationSuggestionMessageId,
                    object : IUIKitCallBack {
                        override fun onSuccess(data: Any?) {
                        }

                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            // 定位失败时移除横幅
                            clearMedicationSuggestionBanner()
                        }
                    },
                )
            }
            // Showing the banner reserves bottom padding in the message list and hides both
            // floating fee windows while keeping their space.
            reserveMessageBottomForCollaborationBanner(true)
            mBinding.dlInquiry.visibility = View.INVISIBLE
            mBinding.dlNoInquiryFree.visibility = View.INVISIBLE
        } else {
            clearMedicationSuggestionBanner()
        }
    }

    private fun setupBannerBottomMarginAdjuster() {
        // Without the view with id ll inside ChatLayout, no adjuster is installed. The listener
        // keeps the banner 10dp above that view on every layout pass: a 150 px view at density 3
        // gives a 180 px bottom margin.
        val llView = mBinding.chatLayout.findViewById<View>(R.id.ll) ?: return
        val listener = android.view.ViewTreeObserver.OnGlobalLayoutListener {
            val llHeight = llView.height
            val layoutParams = mBinding.tvCollaborationPrescriptionBanner.layoutParams as? FrameLayout.LayoutParams ?: return@OnGlobalLayoutListener
            val targetMargin = llHeight + SizeUtils.dp2px(10f)

            if (layoutParams.bottomMargin != targetMargin) {
                layoutParams.bottomMargin = targetMargin
                mBinding.tvCollaborationPrescriptionBanner.layoutParams = layoutParams
            }
            updateMentionTipPosition()
            // Padding is re-reserved only while the banner is visible, since the input area's
            // height can change after the banner appears.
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
        // The base is the banner's bottom margin when positive, else 110dp; a visible banner adds
        // 8dp plus its height, or 38dp before it is measured. At density 2 with margin 180 px and
        // an unmeasured banner: 180 + 16 + 76 = 272 px.
        val baseMargin = bannerLayoutParams?.bottomMargin?.takeIf { it > 0 } ?: SizeUtils.dp2px(110f)
        val bannerOffset = if (mBinding.tvCollaborationPrescriptionBanner.visibility == View.VISIBLE) {
            val bannerHeight = mBinding.tvCollaborationPrescriptionBanner.height.takeIf { it > 0 } ?: SizeUtils.dp2px(38f)
            SizeUtils.dp2px(8f) + bannerHeight
        } else 0
        val targetMargin = baseMargin + bannerOffset
        if (layoutParams.bottomMargin != targetMargin) {
            layoutParams.bottomMargin = targetMargin
            mBinding.tvMentionTip.layoutParams = layoutParams
        }
    }

    /**
     * Empties both stored values so updateCollaborationPrescriptionBanner will not show stale
     * text, then restores the tip position and the original list padding.
     */
    private fun clearMedicationSuggestionBanner() {
        medicationSuggestionMessageId = ""
        medicationSuggestionMessageText = ""
        mBinding.tvCollaborationPrescriptionBanner.visibility = View.GONE
        mBinding.tvCollaborationPrescriptionBanner.setOnClickListener(null)
        updateMentionTipPosition()
        reserveMessageBottomForCollaborationBanner(false)
    }

    private fun updateCollaborationPrescriptionBanner(pendingCount: Int) {
        // In the platform-doctor view the local count only decides between clearing and reloading
        // from the server; the other views build text from CollaborationUiMapper and highlight the
        // first suggestion locally on tap.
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
                // If no suggestion can be highlighted any more, the banner is removed.
                if (!mBinding.chatLayout.messageLayout.highlightFirstCollaborationMedicationSuggestion()) {
                    clearMedicationSuggestionBanner()
                }
            }
            reserveMessageBottomForCollaborationBanner(true)
            mBinding.dlInquiry.visibility = View.INVISIBLE
            mBinding.dlNoInquiryFree.visibility = View.INVISIBLE
        } else {
            mBinding.tvCollaborationPrescriptionBanner.visibility = View.GONE
            mBinding.tvCollaborationPrescriptionBanner.setOnClickListener(null)
            updateMentionTipPosition()
            reserveMessageBottomForCollaborationBanner(false)
        }
    }

    private fun reserveMessageBottomForCollaborationBanner(reserve: Boolean) {
        val messageLayout = mBinding.chatLayout.messageLayout
        // Reserving adds 48dp to the captured base padding. With base 24 px at density 3,
        // reserving gives 168 px and releasing returns to 24 px; clipToPadding off lets messages
        // scroll into the padded area.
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
            messageLayout.clipToPadding = false
        }
    }

    private fun syncCollaborationGroupNotificationOpt() {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return
        }
        val groupID = mChatInfo.id
        // Status 1 or 4 receives group messages normally; every other status keeps receiving them
        // without notification.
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
        // Does nothing unless collaboration prescription controls must be hidden; it then hides
        // both fee windows and the prescription icon and rechecks the finish action.
        if (!shouldHidePrescriptionControlsForCollaboration()) {
            return
        }
        mBinding.dlInquiry.visibility = View.INVISIBLE
        mBinding.dlNoInquiryFree.visibility = View.INVISIBLE
        mBinding.chatLayout.titleBar.rxChatIcon.visibility = View.GONE
        updateFinishDiagnoseActionVisibility()
    }

    private fun updateFinishDiagnoseActionVisibility() {
        val noticeLayout = if (this::noticeLayout.isInitialized) noticeLayout else return
        val isInService = enquiryInfo.status == 4
        // Requires status 4. Outside collaboration it is always visible then; inside, a specialist
        // by flag or by id sees it, and anyone else only when their id equals the order's
        // receiving doctor.
        val finishVisible = isInService && if (CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            when {
                mChatInfo.collaborationCurrentDoctorSpecialist == true -> true
                isCurrentCollaborationSpecialistDoctor() == true -> true
                else -> {
                    val currentDoctorId = resolveCurrentDoctorId()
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
        if (mChatInfo.collaborationCurrentDoctorSpecialist == true || isCurrentCollaborationSpecialistDoctor() == true) {
            return
        }
        // Specialists and repeat requests for the same order return early; the stored receiver is
        // cleared first so the finish action stays hidden until the result arrives.
        if (loadedReceptionOrderNo == orderNo) {
            return
        }
        loadedReceptionOrderNo = orderNo
        collaborationReceiveDoctorId = null
        updateFinishDiagnoseActionVisibility()
        mViewModel.loadEnquiryOrderReception(orderNo)
    }

    private fun ensureChatActionViewsInitialized() {
        if (!::noticeLayout.isInitialized) {
            // The notice layout is taken from the binding only once and starts not always shown.
            noticeLayout = mBinding.chatNoticeLayout
            noticeLayout?.alwaysShow(false)
            updateChatNoticeTopMargin()
        }
        if (noInquiryWindowLocation == null) {
            noInquiryWindowLocation = IntArray(2)
        }
        if (inquiryWindowLocation == null) {
            inquiryWindowLocation = IntArray(2)
        }
    }

    // 类型 1 为单聊
    private fun shouldShowQuickActions(): Boolean = mChatInfo.type == V2TIMConversation.V2TIM_C2C || CollaborationUiMapper.isCollaborationChat(mChatInfo)

    private fun shouldShowPrescriptionAction(): Boolean {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return true
        }
        // Truth table: non-collaboration true; specialist true; known non-specialist only as the
        // self-employed doctor, with the enquiry loaded, status not 1 and proxy prescribing
        // enabled; unknown false.
        val isSpecialist = mChatInfo.collaborationCurrentDoctorSpecialist ?: isCurrentCollaborationSpecialistDoctor()
        return when (isSpecialist) {
            true -> true
            false -> {
                isCurrentCollaborationSelfEmployedDoctor() &&
                    hasLoadedEnquiryInfo &&
                    enquiryInfo.status != 1 &&
                    mChatInfo.collaborationSelfEmployedDoctorProxyOpenRxEnabled == true
            }
            null -> false
        }
    }

    private fun isCurrentCollaborationSpecialistDoctor(): Boolean? {
        // Null means undecided: either the current doctor id or the specialist id is not known
        // yet.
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
        // When both ids are known they decide by equality; otherwise CollaborationUiMapper's
        // platform-doctor view decides.
        val currentDoctorId = resolveCurrentDoctorId()?.toString()?.trim().orEmpty()
        val selfEmployedDoctorId = mChatInfo.collaborationPlatformDoctorId?.trim().orEmpty()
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
        // Floating fee windows show only for a specialist known to be one; an unknown role hides
        // them like a non-specialist.
        return (mChatInfo.collaborationCurrentDoctorSpecialist ?: isCurrentCollaborationSpecialistDoctor()) != true
    }

    private fun hideInquiryFloatingWindows() {
        mBinding.dlInquiry.visibility = View.INVISIBLE
        mBinding.dlNoInquiryFree.visibility = View.INVISIBLE
    }

    private fun updateTitleBarRightAction() {
        // System conversations keep their hidden right group. Collaboration chats with the
        // settings entry open group settings with the cached detail; all others open the patient
        // detail page.
        if (isSystemId()) return

        val titleBar = mBinding.chatLayout.titleBar
        titleBar.getRightIcon().visibility = View.VISIBLE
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
        // Collaboration chats use the business patient id derived from the group; other chats use
        // the conversation id directly.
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
        // Runs at most once per instance, and only for non-system chats with a numeric patient id
        // and a known doctor id; the flag is set before the request, so a failed request is not
        // retried and its result is ignored.
        if (hasTriggeredConvertGroupConversation || isSystemId()) {
            return
        }
        val patientId = patientIdText.toLongOrNull() ?: return
        val doctorId = resolveCurrentDoctorId() ?: return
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
        // The first non-empty source decides: DoctorDao, then the login id, then the user id; if
        // that value is not numeric the method returns null without trying the later sources.
        DoctorDao.getDoctorData().userId?.takeIf { it.isNotEmpty() }?.let { return it.toLongOrNull() }
        UserDao.getLoginUserId()?.takeIf { it.isNotEmpty() }?.let { return it.toLongOrNull() }
        UserDao.getUserId()?.takeIf { it.isNotEmpty() }?.let { return it.toLongOrNull() }
        return null
    }

    private fun buildPatientDetailUrl(patientId: String): String {
        // The patient id is inserted into the query unencoded, and CollaborationUiMapper may add
        // the self-employed doctor parameter.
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
     * The patient API needs a non-system chat with a non-empty target id; the specialist variant
     * also excludes the platform-doctor view.
     */
    private fun canCallPatientApi(): Boolean =
        !isSystemId() && getPatientApiTargetId().isNotEmpty()

    private fun canCallSpecialistPatientApi(): Boolean =
        canCallPatientApi() && !CollaborationUiMapper.isPlatformDoctorView(mChatInfo)

    private fun canCallEnquiryStatusApi(): Boolean = canCallPatientApi()

    private fun loadCurrentEnquiryPatientInfo() {
        if (!canCallEnquiryStatusApi()) {
            return
        }
        val collaborationSpecialistDoctorId = getCollaborationEnquirySpecialistDoctorId()
        val isCollaborationChat = CollaborationUiMapper.isCollaborationChat(mChatInfo)
        // A collaboration chat waits until a specialist doctor id can be resolved, because the
        // enquiry must be requested under that doctor; later binds and resumes call again.
        if (isCollaborationChat && collaborationSpecialistDoctorId == null) {
            LogCUtils.d("CollaborationEnquiryInfo", "skip until specialist doctor resolved, groupId=${mChatInfo.id}")
            return
        }
        mViewModel.loadEnquiryPatientInfo(getPatientApiTargetId(), collaborationSpecialistDoctorId)
    }

    /**
     * 群聊里的患者问诊单必须属于真正的专家侧医生。
     *
     * 会话里没有专家医生 `doctorId` 时，先从群 id 解析；
     * 若首位医生不是专家，则从群成员里按角色或标签查找专家医生的 `doctorId`。
     */
    private fun getCollaborationEnquirySpecialistDoctorId(): Long? {
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            return null
        }

        var specialistDoctorId = mChatInfo.collaborationSpecialistDoctorId
        if (TextUtils.isEmpty(specialistDoctorId)) {
            specialistDoctorId = CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
            val firstDoctorSpecialistRole = collaborationFirstDoctorSpecialist
                ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)
            when (firstDoctorSpecialistRole) {
                true -> Unit
                false -> specialistDoctorId = findSpecialistDoctorId(collaborationGroupDetail?.memberInfoList)
                else -> specialistDoctorId = findSpecialistDoctorIdByTag(collaborationGroupDetail?.memberInfoList)
            }
        }

        // An empty or non-numeric id gives null, which makes loadCurrentEnquiryPatientInfo skip
        // the request.
        return specialistDoctorId.toLongOrNull()
    }

    private fun showPrePop() {
        // The popup is anchored under the prescription icon and dismissed 4000 ms later through
        // the shared handler.
        val popupWindow = createPopupWindow(requireContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) { }
        popupWindow.showDown(mBinding.chatLayout.titleBar.rxChatIcon)
        handler.postDelayed({
            popupWindow.dismiss()
        },4000L)
    }

    private fun initLister() {
        //处方
        mBinding.chatLayout.titleBar.setIvRxChatClickListener { v ->
            PrePrescriptionListActivity.startAct(mContext, getBusinessPatientId())
        }
        //接诊，打开服务详情
        mBinding.chatLayout.setOnChangeLisener { holdSharedPreferences, isShowPrescription ->
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "接诊")
            // The service-detail URL takes orderNo and status from the current enquiry info, so it
            // reflects the last enquiry result.
            mBinding.chatLayout.inputLayout.setHide()
            val url = MyApplication.homeUrlNew+"/order/serviceDetail?orderNo=${enquiryInfo.orderNo}&status=${enquiryInfo.status}&isNewApp=true"
            val finalUrl = CollaborationUiMapper.appendSelfEmployedDoctorParam(url, mChatInfo)
            startActivity(WebViewActivity.newIntent(context, finalUrl, "", mChatInfo))
            requireActivity().overridePendingTransition(R.anim.activity_open, R.anim.anim_no)
        }
        //生成病历确认回调 mCaseConfirmLayout地方使用，
        mBinding.chatLayout.setCaseConfirmListener {
            // Confirming the case card hides it and opens the medical-record page.
            mBinding.chatLayout.caseConfirmLayout.visibility = View.GONE
            toMedicalRecordBuild()
        }
        //短语回调 短语里面的添加
        mBinding.chatLayout.messageLayout.setPhraseMessageListener {
            PhraseDataManager.getInstance().addToFirst(it.extra.toString())
        }

        //点击返回
        mBinding.chatLayout.titleBar.setOnLeftClickListener {
            // The draft is saved before leaving; business type 1 just finishes, all others reopen
            // MainActivity without animation and finish.
            if (it != null)
                KeyboardUtils.hideSoftInput(it)
            savaDraft()
            mBinding.chatLayout.inputLayout.setHide()
            if(mChatInfo.businessType==1){
                requireActivity().finish()
            }else{
                startActivity(MainActivity.newIntent(context,true))
                requireActivity().overridePendingTransition(0,0)
                requireActivity().finish()
            }
        }
        //消息列表相关的回调函数等等
        mBinding.chatLayout.messageLayout.setOnItemClickListener(object : MessageLayout.OnItemClickListener {
            //消息item长按事件
            override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                LogUtils.d("onMessageLongClick 消息item长按")
                mBinding.chatLayout.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
            }

            //用户头像单击事件
            override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
                // Only other senders' avatars react. In collaboration chats only the patient's
                // avatar opens the detail page; in other chats only conversation ids starting with
                // "4" do.
                if (!messageInfo.isSelf) {
                    mBinding.chatLayout.inputLayout.setHide()
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "患者头像")
                    if (CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
                        val patientId = getBusinessPatientId()
                        // 群聊头像点击：仅当点击的是当前会话里的患者信息时打开患者详情。
                        if (patientId.isNotEmpty() && TextUtils.equals(messageInfo.fromUser, patientId)) {
                            startActivity(WebViewActivity.newIntent(activity, buildPatientDetailUrl(patientId), "", mChatInfo))
                        }
                        return
                    }
                    if (mChatInfo.id.startsWith("4")) {
                        val url = buildPatientDetailUrl(mChatInfo.id)
                        startActivity(WebViewActivity.newIntent(activity, url, "", mChatInfo))
                    }
                }
            }

        })

        mBinding.chatLayout.messageLayout.setMessageTipClickListener(object : MessageLayout.OnMessageTipClickListener {

            override fun onClick(view: View?, position: Int, messageInfo: ChatHistoryBean?, code: Int, data: String?) {
                mBinding.chatLayout.inputLayout.setHide()
                when (code) {
                    //重新编辑
                    1 -> if (messageInfo != null) {

                        // Code 1 re-edits only message types 0 and 275 that carry non-empty extra
                        // text, appending it to the input; code 2 opens the chat detail page with
                        // the passed data as id.
                        if (messageInfo.msgType != 0 && messageInfo.msgType != 275) {
                            Log.d("IM ChatKitManager", "onClick  msgType: " + messageInfo.msgType + " msgID: " + messageInfo.uniqueId+" extra: " + messageInfo.extra)
                            Global.showToast("非文本消息不支持重新编辑")
                            return
                        }
                        if (TextUtils.isEmpty(messageInfo.extra))return
                        mBinding.chatLayout.inputLayout.appendText(messageInfo.extra)
                    }
                    //查看病情
                    2 -> {
                        val url: String = MyApplication.homeUrlNew + "/user/chatDetail?id=" + data
                        startActivity(WebViewActivity.newIntent(activity, url, ""))
                    }
                }
            }
        })

        mBinding.chatLayout.messageLayout.setLoadMoreMessageHandler {
            LogCUtils.i("加载更多")
            mBinding.chatLayout.loadMessages()
        }
    }

    private fun isSystemId():Boolean{
        return mChatInfo.id.startsWith("8")
    }

	private fun initWindow() {
		// Collaboration views that are not the specialist's only hide the windows. The window
		// starts invisible and shows only in a branch below; each persisted flag defaults to true
		// when no InquiryEntity exists.
		if (shouldHideInquiryFloatingWindowsForCollaboration()) {
			hideInquiryFloatingWindows()
			return
		}

		// When the stored doctor user id equals that fixed id, numbered progress markers are sent
		// as page events through the rest of this method.
		if (DoctorDao.getDoctorData().userId == "10000000000") PageEventManager.getInstance().onEventMessage("10000000000", "100 初始化窗口")

		mBinding.dlInquiry.visibility = View.INVISIBLE

		//app top margin
		mBinding.dlInquiry.setScrollTopMargin(SizeUtils.dp2px(48f))
		//not audo move
		mBinding.dlInquiry.setAutoMoveToEdge(false)

		val registrationFee = enquiryInfo.registrationFee
		val currentRegisFee = enquiryInfo.currentRegisFee
		val orderNo = enquiryInfo.orderNo
		val buyDrugsRequireType = enquiryInfo.buyDrugsRequireType


		// Buy-drug type 2 with a paid fee offers free chat; other types offer a refund when paid
		// or fee setting when free. Each branch also requires its persisted flag to be on.
		var refundWindow = true
		var showSetFeeWindow = true
		var showBuyDrug = true
		inquiryEntity?.apply {
			refundWindow = isShowRefundFeeWindow
			showSetFeeWindow = isShoeSetFeeWindow
			showBuyDrug = isShowBuyDrugFreeWindow
		}

		if (DoctorDao.getDoctorData().userId == "10000000000") PageEventManager.getInstance().onEventMessage("10000000000", "200 Type=$buyDrugsRequireType BuyDrug=$showBuyDrug RefundFee=$refundWindow SetFee=$showSetFeeWindow")

		//开方2
		if (buyDrugsRequireType == 2) {
			//付费
			if (currentRegisFee > 0 && showBuyDrug) {
				mBinding.dlInquiry.visibility = View.VISIBLE
				mBinding.tvInquiryTitle.text = InquiryCopyUtil.paidTextInquiryInProgress()
				mBinding.tvInquiryBtn.text = "免费交流"
				mBinding.tvInquiryBtn.setBackgroundResource(R.drawable.bg_ff8667_bottom_r7)
				mBinding.dlInquiry.setBackgroundResource(R.drawable.bg_white_stk_ff8667_r7)
				if (DoctorDao.getDoctorData().userId == "10000000000") PageEventManager.getInstance().onEventMessage("10000000000", "300")

				mBinding.tvInquiryBtn.setOnClickListener {
					PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "免费交流")
					showSetInquiryFreeDialog()
				}
			}
		} else {
			//付费
			if (currentRegisFee > 0 && refundWindow) {
				mBinding.dlInquiry.visibility = View.VISIBLE
				mBinding.tvInquiryTitle.text = InquiryCopyUtil.paidInquiryInProgress()
				mBinding.tvInquiryBtn.text = "退费"
				mBinding.tvInquiryBtn.setBackgroundResource(R.drawable.bg_fb7c7c_bottom_r7)
				mBinding.dlInquiry.setBackgroundResource(R.drawable.bg_white_stk_ff8667_r7)
				if (DoctorDao.getDoctorData().userId == "10000000000") PageEventManager.getInstance().onEventMessage("10000000000", "400")

				mBinding.tvInquiryBtn.setOnClickListener {
					PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "退费")
					// A successful refund or fee change reloads the enquiry by the order number
					// captured when the window was built.
					ConsultationFeeRefundDialog(mContext, enquiryInfo, object : OnBasicInterface {
						override fun onSuccess(any: Any) {
							//退款成功刷新数据
							mViewModel.enquiryInquiryInfo(orderNo)
						}

						fun onCancel() {
						}
					}).show()

				}

			} else if (currentRegisFee <= 0 && showSetFeeWindow) {
				mBinding.dlInquiry.visibility = View.VISIBLE
				mBinding.tvInquiryTitle.text = InquiryCopyUtil.freeInquiryInProgress()
				mBinding.tvInquiryBtn.text = "设置付费"
				mBinding.tvInquiryBtn.setBackgroundResource(R.drawable.bg_ffac4d_bottom_r7)
				mBinding.dlInquiry.setBackgroundResource(R.drawable.bg_white_stk_ffac4d_r7)
				if (DoctorDao.getDoctorData().userId == "10000000000") PageEventManager.getInstance().onEventMessage("10000000000", "500")

				mBinding.tvInquiryBtn.setOnClickListener {
					PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "设置付费")
					SetPatientFeeConsultationDialog(mContext, enquiryInfo, object : OnBasicInterface {
						override fun onSuccess(any: Any) {
							//设置成功刷新数据
							mViewModel.enquiryInquiryInfo(orderNo)
						}

						fun onCancel() {
						}
					}).show()
				}
			}

		}


		//按钮
		var x = inquiryWindowLocation[0]
		var y = inquiryWindowLocation[1]

		// A zero coordinate in inquiryWindowLocation is taken as "no position yet". The fallback puts the
		// window at the right edge, 20 px in from the screen width minus its own width, and just
		// below the status bar plus the 48dp app bar.
		if (x == 0) {
			// Example: screen width 1080 px and window width 300 px give x = 760; a 72 px status
			// bar at density 3 gives y = 72 + 144 = 216.
			x = ScreenUtils.getScreenWidth() - mBinding.dlInquiry.width - 20
		}

		if (y == 0) {
			y = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(48f)
		}

		// A position saved as "x,y" by an earlier drag replaces the fallback; the fallback string
		// is only the default for SPUtils.
		val position = SPUtils.getInstance().getString("CHAT_INQUIRY_WINDOW_LOCATION", "$x,$y").split(",")

		if (DoctorDao.getDoctorData().userId == "10000000000") PageEventManager.getInstance().onEventMessage("10000000000", "600 x=${position[0].toFloat()} y=${position[1].toFloat()}")

		mBinding.dlInquiry.x = position[0].toFloat()
		mBinding.dlInquiry.y = position[1].toFloat()

		mBinding.dlInquiry.setMagnetViewListener(object : FloatingMagnetView.MagnetViewListener {
			override fun onClick(magnetView: FloatingMagnetView) {
			}

			override fun onRemove(magnetView: FloatingMagnetView) {
			}

			override fun onDown(viewDeleteAction: FloatingMagnetView) {
			}

			// Releasing the window stores its coordinates under the shared key, so every chat
			// reuses that position.
			override fun onUp(magnetView: FloatingMagnetView) {
				val x = magnetView.x
				val y = magnetView.y

				LogCUtils.d("x = $x,y = $y")

				SPUtils.getInstance().put("CHAT_INQUIRY_WINDOW_LOCATION", "$x,$y")
			}
		})


	}

	private fun noInquiryStartConv() {
		// Shows only when the enquiry is paid; tapping opens the free-chat dialog, and its
		// position is stored under a separate key from the fee window.
		if (shouldHideInquiryFloatingWindowsForCollaboration()) {
			hideInquiryFloatingWindows()
			return
		}

		mBinding.dlNoInquiryFree.visibility = View.INVISIBLE
		//app top margin
		mBinding.dlNoInquiryFree.setScrollTopMargin(SizeUtils.dp2px(48f))
		//not audo move
		mBinding.dlNoInquiryFree.setAutoMoveToEdge(false)

		val currentRegisFee = enquiryInfo.currentRegisFee

		//付费
		if (currentRegisFee > 0) {
			mBinding.dlNoInquiryFree.visibility = View.VISIBLE


			//按钮
			var x = noInquiryWindowLocation[0]
			var y = noInquiryWindowLocation[1]

			if (x == 0) {
				x = ScreenUtils.getScreenWidth() - mBinding.dlNoInquiryFree.width - 20
			}

			if (y == 0) {
				y = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(48f)
			}

			val position = SPUtils.getInstance().getString("CHAT_NO_INQUIRY_WINDOW_LOCATION", "$x,$y").split(",")
			mBinding.dlNoInquiryFree.x = position[0].toFloat()
			mBinding.dlNoInquiryFree.y = position[1].toFloat()

			mBinding.dlNoInquiryFree.setMagnetViewListener(object : FloatingMagnetView.MagnetViewListener {
				override fun onClick(floatingMagnetView: FloatingMagnetView) {
					PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "赠送免费交流")
					showSetInquiryFreeDialog()
				}

				override fun onRemove(floatingMagnetView: FloatingMagnetView) {
				}

				override fun onDown(floatingMagnetView: FloatingMagnetView) {
				}

				override fun onUp(floatingMagnetView: FloatingMagnetView) {
					val x = floatingMagnetView.x
					val y = floatingMagnetView.y

					LogCUtils.d("x = $x,y = $y")

					SPUtils.getInstance().put("CHAT_NO_INQUIRY_WINDOW_LOCATION", "$x,$y")
				}
			})
		}


	}

	/**
	 * Saves the current input text under the conversation id, including an empty text.
	 */
	private fun savaDraft(draftText: String = "") {
		val text = mBinding.chatLayout.inputLayout.inputText.text.toString()
		LogUtils.d("text = $text")
		val chatDraft = DatabaseManager.getInstance().chatDraft
		val entity = ChatDraftEntity(mChatInfo.id, text)
		chatDraft.saveText(entity)

	}

    override fun addObserve() {
        super.addObserve()
        // The notice layout is resolved first because the enquiry observer below uses it without
        // checks.
        ensureChatActionViewsInitialized()
        // Marks the gift so the next enquiry result persists all fee windows as hidden, then
        // reloads the enquiry.
        mViewModel.noInquiryStartConvLiveData.observe(this) {
            isGiftForFree = true
            loadCurrentEnquiryPatientInfo()
        }

        mViewModel.clinicDetailLiveData.observe(this) { clinicDetail ->
            this.clinicDetail = clinicDetail
            DoctorDao.saveDoctorClinicData(clinicDetail)
            // Once clinic data arrives, the prescription icon is rechecked for insurance or
            // already-prescribed patients; showPreTip needs this data to decide.
            if (patientInfo?.insuranceFlag == true || patientInfo?.hasOpenRx == true) {
                showPreTip()
            }
        }
        mViewModel.patientInfoResult.observe(this) { it ->
            patientInfo = it
            // A patient result updates the name comparison, the helper and layout patient data,
            // the quick buttons and the title.
            if (it.insuranceFlag || it.hasOpenRx == true) {
                showPreTip()
            }
            isLoginUser()
            helper.setPatientInfo(it)
            mBinding.chatLayout.setPatientInfo(it)
            helper.refreshQuickBtn(mBinding.chatLayout)
            if (CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
                mBinding.chatLayout.getTitleBar().setTitle(
                    CollaborationUiMapper.getChatTitle(mChatInfo),
                    ITitleBarLayout.POSITION.MIDDLE
                )
            } else {
                refreshC2CTitle()
            }
            mBinding.chatLayout.getTitleBar().setExclusive("")
            val generalDoctor =
                DoctorDao.getDoctorData().generalDoctor
            val familyDoctorService = DoctorDao.getDoctorClinicData()?.familyDoctorService
            if (familyDoctorService != true) {
                if (generalDoctor == true) {
                    //全科医生
                    val specialistDoctorTag = it.specialistDoctorTag
                    if (TextUtils.isEmpty(specialistDoctorTag)) {
                    } else {
                    }
                } else {
                }
            }
        }
        mViewModel.dotResult.observe(this) { it1 ->
            try {
                // Errors from the quick-button fragment are swallowed, so a missing fragment
                // leaves the dots unchanged.
                val fragment = mBinding.chatLayout.getInputLayout().getmInputMoreQuickBtnFragment()
                fragment.notifiItemChange(it1)
            } catch (e: Exception) {

            }
        }
        mViewModel.enquiryResult.observe(this) { it ->
            hasLoadedEnquiryInfo = true
            // Every status except 1 clears the collaboration waiting flag; status 4 loads the
            // receiving doctor, any other status forgets it.
            if (it.status != 1) {
                mChatInfo.setCollaborationCollaborativeWaiting(false)
            }
            helper.setEnquiryInfo(it)
            this@ChatNewFragment.enquiryInfo = it
            if (it.status == 4) {
                loadCollaborationReceptionDoctor(it.orderNo)
            } else {
                collaborationReceiveDoctorId = null
                loadedReceptionOrderNo = ""
            }
            bindChatHeaderTags(it)
            updateCollaborationConsultingState(
                it.status == 1 ||
                    it.status == 4
            )
            mBinding.chatLayout.initInquiryInfo(it)
            refreshCollaborationActionVisibility()
            isLoginUser()
            if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
                refreshC2CTitle()
            }
            syncCollaborationGroupNotificationOpt()
            // The platform-doctor view of a collaboration chat at status 1 hides the notice bar.
            val isSchedulingCenterDoctor = if (CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
                CollaborationUiMapper.isPlatformDoctorView(mChatInfo) &&
                    it.status == 1
            } else {
                false
            }
            // Notice colors, the finish action, both timers and both fee windows are reset before
            // the status switch, so a previous status's countdown cannot keep running.
            noticeLayout.alwaysShow(!isSchedulingCenterDoctor)
            noticeLayout.getDiagnoseTipLayout()
                .setBackgroundResource(R.color.color_FF4D4D)
            noticeLayout.getFinishDiagnose().visibility = View.GONE
            cancelnoticeTimer()
            countdownHandler.removeCallbacksAndMessages(null)
            LogUtils.d("问诊流程状态 = ${it.status} 问诊单号 = ${it.orderNo}")
            mBinding.dlNoInquiryFree.visibility = View.INVISIBLE
            mBinding.dlInquiry.visibility = View.INVISIBLE
            // Consumes the gift flag: an entity is created for this order if none is held, all
            // three window flags are turned off and it is stored.
            if (isGiftForFree) {
                if (inquiryEntity == null)
                    inquiryEntity = InquiryEntity(it.orderNo)
                inquiryEntity?.let { entity ->
                    entity.showBuyDrugFreeWindow = false
                    entity.shoeSetFeeWindow = false
                    entity.showRefundFeeWindow = false
                    inquiryDao.insert(
                        entity
                    )
                }
                isGiftForFree = false
            }
            // The previous order's observer is removed before a new one is added, so repeated
            // results never stack observers.
            inquiryEntityLiveData?.removeObservers(this@ChatNewFragment)
            inquiryEntityLiveData = null
            if (it.status == 4 && it.phoneSituation == 0 && it.videoSituation == 0) {
                // The stored entity is observed only for status 4 without phone or video; each
                // emission redraws the fee window with the persisted flags.
                val liveData = inquiryDao.querySingle(it.orderNo)
                inquiryEntityLiveData = liveData
                liveData
                    .observe(this@ChatNewFragment) { inquiryEntity ->
                        this@ChatNewFragment.inquiryEntity = inquiryEntity
                        initWindow()
                    }
            }
            if (it.status != 1 &&
                it.status != 4 &&
                it.status != 6 &&
                it.phoneSituation == 0 && it.videoSituation == 0
            ) {
                noInquiryStartConv()
            }
            // Status -1 shows a no-inquiry note, 1 starts the waiting timer unless hidden, 2, 7
            // and 8 show the cancelled text, 3 the ended text, 4 the countdown, and 5, 6, 9 and
            // unknown values hide the bar.
            when (it.status) {
                -1 -> {
                    noticeLayout.content.setText(
                        InquiryCopyUtil.doctorText("该患者还没有问诊", "该患者还没有咨询")
                    )
                }
                1 -> {
                    if (isSchedulingCenterDoctor) {
                        noticeLayout.alwaysShow(false)
                    } else {
                        try {
                            noticeLayout.getDiagnoseTipLayout()
                                .setBackgroundResource(R.color.color_FF8667)
                            noticeLayoutTimer()
                        } catch (e: Exception) {

                        }
                    }
                }
                2 -> {
                    noticeLayout.getDiagnoseTipLayout()
                        .setBackgroundResource(R.color.color_FF8667)
                    noticeLayout.content.setText(InquiryCopyUtil.inquiryCanceled())
                }

                3 -> {
                    noticeLayout.getDiagnoseTipLayout()
                        .setBackgroundResource(R.color.color_FF4D4D)
                    noticeLayout.content.setText(
                        com.zenrilix.common.utils.InquiryCopyUtil.inquiryEnded()
                    )
                }
                // Status 4 stores the close time, wires the finish action to the confirm dialog
                // and starts countdownHandler, which keeps ticking until the close time passes or
                // the next result clears it.
                4 -> {
                    if (it.phoneSituation == 0 && it.videoSituation == 0)
                        initWindow()
                    contentTime = it.closeTime
                    noticeLayout.getFinishDiagnose().visibility = View.VISIBLE
                    noticeLayout.getFinishDiagnose().text = "立即结束"
                    noticeLayout.getFinishDiagnose().setTextColor(Color.parseColor("#FF4D4D"))
                    noticeLayout.getFinishDiagnose().setOnClickListener {
                        mBinding.chatLayout.getInputLayout().setHide()
                        diagnosisFinish()
                    }
                    noticeLayout.getDiagnoseTipLayout()
                        .setBackgroundResource(R.color.color_11C487)
                    countdownHandler.sendMessage(countdownHandler.obtainMessage())
                }
                5 -> {
                    // 不展示状态提示 Tip
                    noticeLayout.alwaysShow(false)
                }
                6,
                9 -> {
                    // 不展示 Tip
                    noticeLayout.alwaysShow(false)
                }
                7 -> {
                    noticeLayout.getDiagnoseTipLayout().setBackgroundResource(R.color.color_FF8667)
                    noticeLayout.content.setText(
                        InquiryCopyUtil.inquiryCanceled()
                    )
                }
                8 -> {
                    noticeLayout.getDiagnoseTipLayout().setBackgroundResource(R.color.color_FF8667)
                    noticeLayout.content.setText(
                        InquiryCopyUtil.inquiryCanceled()
                    )
                }
                else -> {
                    noticeLayout.alwaysShow(false)
                }
            }
            // This runs after the switch and can hide the finish action that status 4 made
            // visible, for collaboration doctors who may not finish.
            updateFinishDiagnoseActionVisibility()
            hideCollaborationPlatformActions()
        }
        mViewModel.enquiryOrderReceptionResult.observe(this) {
            // A result without an order number, or for the order last requested, is accepted;
            // results for any other order are ignored.
            if (it.orderNo.isNullOrBlank() || it.orderNo == loadedReceptionOrderNo) {
                collaborationReceiveDoctorId = it.receiveDoctorId
                updateFinishDiagnoseActionVisibility()
            }
        }
        // After finishing the service, the enquiry is reloaded so the notice bar shows the new
        // status.
        mViewModel.dFinishResult.observe(this) {
            loadCurrentEnquiryPatientInfo()
        }
    }

    private fun buildC2CPatientTitle(info: BasicResponse.PatientInfo?): String {
        val conversationName = mChatInfo.chatName.orEmpty()
        val enquiryRealName = enquiryInfo.realName?.trim().orEmpty()
        // Priority is the enquiry real name, then the patient's real name, then the nickname, then
        // the conversation name; a non-empty patient note is appended, giving "Name (Note)".
        val baseName = if (TextUtils.isEmpty(enquiryRealName)) {
            when {
                info != null && !TextUtils.isEmpty(info.realName) -> info.realName
                info != null && !TextUtils.isEmpty(info.nickName) -> info.nickName
                else -> conversationName
            }
        } else {
            enquiryRealName
        }?.trim().orEmpty()

        if (TextUtils.isEmpty(baseName)) {
            return conversationName
        }

        val patientNote = info?.patientNote?.trim().orEmpty()
        return if (!TextUtils.isEmpty(patientNote)) {
            "$baseName ($patientNote)"
        } else {
            baseName
        }
    }

    private fun refreshC2CTitle() {
        val title = buildC2CPatientTitle(patientInfo)
        // An empty title keeps the current one rather than blanking it.
        if (TextUtils.isEmpty(title)) {
            return
        }
        mChatInfo.chatName = title
        mBinding.chatLayout.titleBar.setTitle(title, ITitleBarLayout.POSITION.MIDDLE)
    }

    private fun  isLoginUser(){
        // Compares the patient's real name with the enquiry's; without patient info the previous
        // value stays.
        patientInfo?.let {
            inLoginUser=(it.realName == enquiryInfo.realName)
        }

    }

    private fun  showPreTip(){
        if (shouldHidePrescriptionControlsForCollaboration()) {
            hideCollaborationPlatformActions()
            return
        }

        // The icon stays hidden unless the patient is insured or already has a prescription.
        val basicHasOpenRx = patientInfo?.insuranceFlag == true || patientInfo?.hasOpenRx == true
        if (!basicHasOpenRx) {
            mBinding.chatLayout.titleBar.rxChatIcon.visibility = View.GONE
            return
        }

        // 这里以 ClinicDetail 为准
        val insuranceRxLimit = clinicDetail?.insuranceRxLimit
            ?: DoctorDao.getDoctorClinicData()?.insuranceRxLimit

        // Without a limit value the clinic detail is requested; its observer calls showPreTip
        // again once the data arrives.
        if (insuranceRxLimit == null) {
            // ClinicDetail 还没拿到：先请求
            mViewModel.getClinicDetail()
            return
        }

        if (insuranceRxLimit) {
            // 药方隐藏
            mBinding.chatLayout.titleBar.rxChatIcon.visibility = View.GONE
        } else {
            // 药方显示
            mBinding.chatLayout.titleBar.rxChatIcon.visibility = View.VISIBLE
            // 只有业务类型为 2 时才弹
            if (mChatInfo.businessType == 2) {
                showPrePop()
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(context,"加载中...")
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        LogCUtils.d("ChatNewFragment onResume")
        // Returning to the screen drains queued medical-record messages once the binding exists,
        // then reloads the enquiry and the medication suggestions.
        if (this::mChatInfo.isInitialized && isBindingInitialised()) {
            mBinding.root.removeCallbacks(consumePendingMedicalRecordRunnable)
            mBinding.root.post(consumePendingMedicalRecordRunnable)
        }
        // 同步问诊单最新状态
        loadCurrentEnquiryPatientInfo()
        // 同步医嘱信息
        loadMedicationSuggestionInfo()
    }

    private fun consumePendingMedicalRecordMessages() {
        if (!this::mChatInfo.isInitialized || !isBindingInitialised() || !isAdded) {
            return
        }

        // Retries every 100 ms until the message provider is ready, then drains every queued
        // payload for this conversation through getCustomMessageData.
        if (!mBinding.chatLayout.isMessageProviderReady) {
            mBinding.root.removeCallbacks(consumePendingMedicalRecordRunnable)
            mBinding.root.postDelayed(consumePendingMedicalRecordRunnable, 100L)
            return
        }

        var pendingData = SendCustomMsgEvent.pollPending(mChatInfo.id)
        while (pendingData != null) {
            LogCUtils.d("send pending medical record to conversation=${mChatInfo.id}")
            getCustomMessageData(pendingData)
            pendingData = SendCustomMsgEvent.pollPending(mChatInfo.id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Errors while leaving the chat are swallowed so the timer, EventBus, phrase provider
            // and both handlers are still cleaned up afterwards.
            if (isBindingInitialised()) {
                mBinding.root.removeCallbacks(consumePendingMedicalRecordRunnable)
                mBinding.chatLayout.exitChat()
            }
        }catch (e: Exception){
        }
        cancelnoticeTimer()
        EventBus.getDefault().unregister(this)
        PhraseDataManager.getInstance().clearProvider()
        countdownHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
    }

    // 立即及延迟 500ms 各同步一次当前会话的已读状态
    private fun syncCurrentConversationReadState() {
        if (!isBindingInitialised()) {
            return
        }

        mBinding.chatLayout.post {
            try {
                mBinding.chatLayout.chatManager?.syncCurrentConversationReadState()
            } catch (e: Exception) {
                LogCUtils.e("ChatNewFragment syncCurrentConversationReadState post error: ${e.message}")
            }
        }

        mBinding.chatLayout.postDelayed({
            try {
                mBinding.chatLayout.chatManager?.syncCurrentConversationReadState()
            } catch (e: Exception) {
                LogCUtils.e("ChatNewFragment syncCurrentConversationReadState delayed error: ${e.message}")
            }
        }, 500)

    }

    private fun toMedicalRecordBuild(){
        //病历书写隐藏底导
        mBinding.chatLayout.inputLayout.setHide();
        // The medical-record URL carries the enquiry patient id and the business patient id; the
        // platform-doctor view also adds the self-employed parameter and the specialist doctor id,
        // falling back to the id parsed from the group.
        var medicalRecordBuild = Host.getH5BaseUrl()+"/patient/medicalRecordBuild" + "?patientId=" + enquiryInfo.patientId+"&isNewApp=true"+"&relaLoginPatientId="+getBusinessPatientId()
        if (CollaborationUiMapper.isPlatformDoctorView(mChatInfo)) {
            medicalRecordBuild = CollaborationUiMapper.appendSelfEmployedDoctorParam(medicalRecordBuild, mChatInfo)
            ((getCollaborationEnquirySpecialistDoctorId()
                ?: CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id).toLongOrNull()))
                ?.let { medicalRecordBuild += "&doctorId=$it" }
        }
        startActivity(
            WebViewActivity.newIntent(
                context,
                medicalRecordBuild,
                "",
                mChatInfo
            )
        )
        requireActivity().overridePendingTransition(R.anim.activity_open,R.anim.anim_no)

    }

    //医生通知倒计时
    private fun noticeLayoutTimer(){
        // 10分钟，每秒更新一次
        noticeTimer = object : CountDownTimer(600000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // 每秒更新界面上的计时器显示
                val diffTime: String = TimeUtils.getFitTimeSpan(TimeUtils.getNowString(),enquiryInfo.startTime,3)
                // The auto-cancel wait is shown in minutes below 60, as hours plus minutes when
                // not a whole number of hours (90 gives 1 hour 30 minutes), and as hours only
                // otherwise (120 gives 2 hours); an empty wait span is shown as one minute.
                val diffTimesString = if (enquiryInfo.timeToWaitInquiryAutoCancel<60){
                    "${enquiryInfo.timeToWaitInquiryAutoCancel}分钟"
                }else if(enquiryInfo.timeToWaitInquiryAutoCancel%60!=0){
                    "${enquiryInfo.timeToWaitInquiryAutoCancel/60}小时${enquiryInfo.timeToWaitInquiryAutoCancel%60}分钟"
                }else{
                    "${enquiryInfo.timeToWaitInquiryAutoCancel/60}小时"
                }
                val real =if (TextUtils.isEmpty(diffTime)) "1分钟" else diffTime
                noticeLayout.content.text = InquiryCopyUtil.doctorText(
                    "患者已等待您  $real\n超过${diffTimesString}未接诊，将给患者退款",
                    "患者已等待您  $real\n超过${diffTimesString}未处理，将给患者退款",
                )
            }

            // Restarting on finish keeps the wait display updating until cancelnoticeTimer is
            // called.
            override fun onFinish() {
                // 倒计时结束后重新开始，继续更新等待时长
                start()
            }
        }
        noticeTimer?.start()
    }

    private fun cancelnoticeTimer() {
        noticeTimer?.cancel()
    }

    //确认结束本次服务
    private fun diagnosisFinish(){
        // Confirming both requests the finish and opens the medical-record page; dFinishResult
        // then reloads the enquiry.
        CustomDialog.Builder(activity)
            .setRightText("立即结束")
            .setContent("请确认本次服务已完成。感谢您的付出，您的每一次臻心服务，患者都如沐春风。")
            .setRightClickListener {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW,"主动结束-立即结束")
                mViewModel.diagnosisFinish(enquiryInfo.orderNo, mChatInfo.id,mChatInfo.type==2)
                toMedicalRecordBuild()
            }.setLeftText("取消").setLeftClickListener{
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW,"主动结束-取消")
            }.build().show()

    }

    private fun getCustomMessageData(data : JSONObject) {
        val customMessage = CustomMessage()
        customMessage.version = TUIKitConstants.version
        customMessage.allBean = null
        try {
            // 兼容两种格式：
            // { "type": "2", "data": { ... } }
            // { "data": { "type": "2", "data": { ... } } }
            val topData = data.optJSONObject("data")
            // The top-level type wins; the nested data is used only when the type came from inside
            // "data". For {"data":{"type":"3","data":{…}}} the type is "3" and the inner object is
            // read; a missing object becomes an empty JSONObject.
            val topLevelType = data.optString("type")
            val nestedType = topData?.optString("type").orEmpty()
            val type = topLevelType.ifEmpty { nestedType }
            val rawData =
                if (topLevelType.isEmpty() && nestedType.isNotEmpty()) topData?.optJSONObject("data")
                else topData
            val jsonPareData = rawData ?: JSONObject()
            customMessage.type = type
            // Type "3" targets the current group or user, reads the patient from the "current"
            // fields and sends the case card at once.
            if (type == "3") {
                if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                    customMessage.groupID = mChatInfo.id
                    customMessage.groupId = mChatInfo.id
                    customMessage.conversationGroupID = mChatInfo.id
                } else {
                    customMessage.conversationUserID = mChatInfo.id
                }
                val patientJson = jsonPareData.optJSONObject("patient")
                val patientbean = PatientBean().apply {
                    token = patientJson?.optString("currentToken").orEmpty()
                    name = patientJson?.optString("currentName").orEmpty()
                    sex = patientJson?.optString("currentSex").orEmpty()
                }
                val allBean = AllBean().apply {
                    patient = patientbean
                    cases = jsonPareData.optString("cases").orEmpty()
                    caseType = jsonPareData.optString("caseType").orEmpty()
                    illnessDesc = jsonPareData.optString("illnessDesc").orEmpty()
                    caseNo = jsonPareData.optString("caseNo").orEmpty()
                    orderNo = jsonPareData.optString("orderNo").orEmpty()
                    isNew = jsonPareData.optInt("isNew")
                    caseComplaint = jsonPareData.optString("caseComplaint").orEmpty()
                }
                customMessage.allBean = allBean
                customMessage.data = allBean
                sendCustomMessage(customMessage)
            } else if (type == "4") {
                // Type "4" sends one message per prescription present, Chinese first and then
                // Western, reusing the same bean; this works because sendCustomMessage serializes
                // each message to JSON before returning.
                val patientJson = jsonPareData.optJSONObject("patient")
                val bean = PatientBean().apply {
                    token = patientJson.optString("token")
                    name = patientJson.optString("name")
                    sex = patientJson.optString("sex")
                }
                val prescriptionJson = jsonPareData.optJSONObject("prescription")
                val chine = prescriptionJson.optJSONObject("chinesePrescription")
                val wetern = prescriptionJson.optJSONObject("westernPrescription")
                val chineseBean : PrescriptionBean? = if (chine != null) {
                    PrescriptionBean().apply {
                        val list = mutableListOf<PrescriptionBean.DrugBean>()
                        val drugs = chine.optJSONArray("drugs")
                        for (i in 0 until drugs.length()) {
                            val drug = drugs[i] as JSONObject
                            list.add(
                                PrescriptionBean.DrugBean().apply {
                                    specCode = drug.optString("specCode")
                                    platformCode = drug.optString("platformCode")
                                    name = drug.optString("name")
                                    img = drug.optString("img")
                                    amount = drug.optString("amount")
                                }
                            )
                        }
                        this.type = "2"
                        this.expirationTime = chine.optString("expirationTime")
                        this.drugs = list
                        this.orderNo = chine.optString("orderNo")
                        this.chineseUsage = chine.optString("chineseUsage")
                    }
                } else {
                    null
                }
                val westernBean : PrescriptionBean? = if (wetern != null) {
                    PrescriptionBean().apply {
                        val list = mutableListOf<PrescriptionBean.DrugBean>()
                        val drugs = wetern.optJSONArray("drugs")
                        for (i in 0 until drugs.length()) {
                            val drug = drugs[i] as JSONObject
                            list.add(
                                PrescriptionBean.DrugBean().apply {
                                    specCode = drug.optString("specCode")
                                    platformCode = drug.optString("platformCode")
                                    name = drug.optString("name")
                                    usage = drug.optString("usage")
                                    img = drug.optString("img")
                                    amount = drug.optString("amount")
                                }
                            )
                        }
                        this.type = "1"
                        this.expirationTime = wetern.optString("expirationTime")
                        this.drugs = list
                        this.orderNo = wetern.optString("orderNo")
                    }
                } else {
                    null
                }
                val alBean = AllBean().apply {
                    patient = bean
                    cases = jsonPareData.optString("cases")
                    caseNo = jsonPareData.optString("caseNo")
                    orderNo = jsonPareData.optString("orderNo")
                }
                if (chineseBean != null) {
                    alBean.prescription = chineseBean
                    customMessage.allBean = alBean
                    customMessage.data = alBean
                    sendCustomMessage(customMessage)
                }
                if (westernBean != null) {
                    alBean.prescription = westernBean
                    customMessage.allBean = alBean
                    customMessage.data = alBean
                    sendCustomMessage(customMessage)
                }
            }
        }catch (e :Exception) { e.printStackTrace() }
    }

    private fun sendCustomMessage(customMessage: CustomMessage?) {
        val gson = Gson()
        // Type "730" is flattened into a fixed key order taken from its data and description;
        // every other type is serialized whole by Gson.
        val str: String = if (customMessage?.type == "730") {
            val data = customMessage.data
            gson.toJson(
                linkedMapOf(
                    "type" to customMessage.type,
                    "url" to data?.url.orEmpty(),
                    "path" to data?.path.orEmpty(),
                    "appId" to data?.appId.orEmpty(),
                    "description" to customMessage.description.orEmpty(),
                    "extension" to customMessage.description.orEmpty(),
                )
            )
        } else {
            gson.toJson(customMessage)
        }
        val info = MessageInfoUtil.buildCustomMessage(str)
        val r = Runnable {
            mBinding.chatLayout.sendMessage(info, false)
            mBinding.chatLayout.refreshDrawableState()
        }
        // Type "3" is sent immediately; all other types are sent 500 ms later through the shared
        // handler.
        if (customMessage?.type == "3") {
            r.run()
        } else {
            handler.postDelayed(r, 500)
        }
    }

    private fun showSetInquiryFreeDialog() {
        var dialogText = "设置后，患者在本次问诊期间，可以免费和您交流沟通"
        // Statuses 1, 4 and 6 get the wording for this inquiry; any other status gets the 24-hour
        // wording.
        if (enquiryInfo.status != 1 && enquiryInfo.status != 4 && enquiryInfo.status != 6) {
            dialogText = "设置后24小时内，患者可以免费和您交流沟通"
        }
        val setInquiryFreeDialog =
            SetInquiryFreeDialog(mContext, dialogText, enquiryInfo,
                object : OnBasicInterface {
                    // The dialog answers onSuccess once the doctor confirms; that turns free chat on.
                    override fun onSuccess(any: Any) = confirm(true) {}
                    // On code 200 the callback runs and, when enabling, a free-chat tip message is
                    // sent; any other code only shows a toast with the code.
                    fun confirm(isFreeEnable: Boolean, success: () -> Unit) {
                        mViewModel.setEnquiryFree(
                             if (isFreeEnable) 1 else 0,
                             enquiryInfo.orderNo,
                        ) { code, msg ->
                             if (code == 200) {
                                 success.invoke()
                                 if (isFreeEnable) {
                                     val info = MessageInfoUtil.buildCustomMessage(CustomMessage.TYPE_INQUIRY_FREE_TIP)
                                     mBinding.chatLayout.sendMessage(info, false)
                                     mBinding.chatLayout.refreshDrawableState()
                                 }
                             } else {
                                 ToastUtils.showShort("处理失败code=$code")
                             }
                        }
                    }
                })
        setInquiryFreeDialog.show()
    }

    /**
     * Receives every posted event on the main thread with priority 1 and dispatches on its runtime
     * type.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        when (event) {
            is PhraseDataEvent -> {
                // A phrase without pictures is inserted as text; one with pictures needs
                // confirmation before sending.
                val phraseData = event.phraseInfo
                if (phraseData.pictureUrlList.isNullOrEmpty()) {
                    mBinding.chatLayout.inputLayout.insertText(phraseData.content)
                } else {
                    showSendPhraseWithImagesConfirm(phraseData)
                }
            }
            is FinishChatEvent -> {
                requireActivity().finish()
            }
            is SendCustomMsgEvent -> {
                val info = event.info
                // The type is read at the top level, or inside "data" when the top level has none.
                val type = info?.optString("type").orEmpty()
                    .ifEmpty { info?.optJSONObject("data")?.optString("type").orEmpty() }
                // type==3：只处理目标会话为空或与当前会话一致的事件；不在前台时先放入待发送队列
                if (type == "3") {
                    val targetConversationId = event.targetConversationId.orEmpty()
                    val isSameOrUnknownTarget =
                        targetConversationId.isEmpty() ||
                            (::mChatInfo.isInitialized && targetConversationId == mChatInfo.getId())
                    // A type "3" event is handled only when not yet consumed and aimed at this
                    // conversation or none. It is then marked consumed; a resumed fragment sends
                    // it on the next frame, otherwise it is queued for the target conversation or
                    // this one.
                    if (!event.consumed && isAdded && isSameOrUnknownTarget) {
                        event.consumed = true
                        if (isResumed) {
                            mBinding.root.post {
                                getCustomMessageData(info)
                            }
                        } else {
                            SendCustomMsgEvent.enqueuePending(
                                targetConversationId.ifEmpty {
                                    if (::mChatInfo.isInitialized) mChatInfo.getId() else ""
                                },
                                info
                            )
                        }
                    }
                } else {
                    // Other types are built and sent right away, without a target check.
                    getCustomMessageData(info)
                }
            }
            is UpdateDiagnoseEvent -> {
                loadCurrentEnquiryPatientInfo()
            }
            is MessageInfo -> {
                LogUtils.d("点击重發")
                mBinding.chatLayout.sendMessage(event, true)
            }
            is SendTollTipMsgEvent -> {
                if (canCallSpecialistPatientApi()) {
                    mViewModel.sendTollTipMsg(getPatientApiTargetId())
                }
            }
            is OpenSetFreeDialogEvent -> {
                showSetInquiryFreeDialog()
            }
        }
    }

    /**
     * 发送含图常用语前的二次确认弹窗。
     */
    private fun showSendPhraseWithImagesConfirm(phraseData: BasicResponse.PhraseInfo) {
        // Sized to 306 × 160 dp after show; choosing send dismisses the dialog and sends the text
        // and pictures.
        if (!isAdded) return
        val dialog = Dialog(requireContext())
        val root = layoutInflater.inflate(R.layout.dialog_send_phrase_with_images_confirm, null)
        dialog.setContentView(root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        root.findViewById<TextView>(R.id.tv_not_send).setOnClickListener {
            dialog.dismiss()
        }
        root.findViewById<TextView>(R.id.tv_send).setOnClickListener {
            dialog.dismiss()
            sendPhraseWithImages(phraseData)
        }
        dialog.show()
        dialog.window?.setLayout(SizeUtils.dp2px(306f), SizeUtils.dp2px(160f))
    }

    private fun sendPhraseWithImages(phraseData: BasicResponse.PhraseInfo) {
        // Non-blank text goes first, then each picture in list order.
        if (phraseData.content.isNotBlank()) {
            mBinding.chatLayout.sendMessage(
                MessageInfoUtil.buildTextMessage(phraseData.content),
                false
            )
        }
        sendPhraseImageAt(phraseData.pictureUrlList.orEmpty(), 0)
    }

    private fun sendPhraseImageAt(pictureUrlList: List<String>, index: Int) {
        // Each picture is downloaded to a file and sent before the next starts, so order is kept;
        // a failed download shows a toast and moves on, and a detached fragment stops the chain.
        if (!isAdded || index >= pictureUrlList.size) return
        Glide.with(this).downloadOnly().load(pictureUrlList[index])
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    if (isAdded) {
                        mBinding.chatLayout.sendMessage(
                            MessageInfoUtil.buildImageMessage(resource.absolutePath, true),
                            false
                        )
                    }
                    sendPhraseImageAt(pictureUrlList, index + 1)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (isAdded) ToastUtils.showShort("常用语图片发送失败")
                    sendPhraseImageAt(pictureUrlList, index + 1)
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    /**
     * Saves the draft and always consumes the back press; business type 1 finishes the activity,
     * any other type only opens MainActivity.
     */
    override fun onBackPressed(): Boolean {
        savaDraft()
        if (mChatInfo.businessType == 1) {
            requireActivity().finish()
        } else {
            startActivity(MainActivity.newIntent(context, true))
            requireActivity().overridePendingTransition(0, 0)
        }
        return true
    }
}
