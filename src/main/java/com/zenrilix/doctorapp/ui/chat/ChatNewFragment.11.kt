package com.zenrilix.doctorapp.ui.chat

import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.dialog.LoadingDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.Host
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentChatNewBinding
import com.zenrilix.doctorapp.event.SendCustomMsgEvent
import com.zenrilix.doctorapp.ui.chat.commonwords.PhraseDataManager
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.zenrilix.doctorapp.util.CustomDialog
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.component.NoticeLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.greenrobot.eventbus.EventBus

class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(), CustomBackPressHandler {

    lateinit var mChatInfo: ChatInfo
    private var patientInfo: BasicResponse.PatientInfo?=null
    private var clinicDetail : BasicResponse.ClinicDetail?=null
    private lateinit var noticeLayout: NoticeLayout//医生通知
    private var noticeTimer: CountDownTimer?=null//每秒计时器
    var enquiryInfo: BasicResponse.EnquiryInfo = BasicResponse.EnquiryInfo()
    private val handler: Handler = Handler()
    private val handler1: Handler = Handler()
    private var inLoginUser:Boolean = false//false 切换用户 true 当前用户接诊
    private val consumePendingMedicalRecordRunnable = Runnable { consumePendingMedicalRecordMessages() }

    private fun buildC2CPatientTitle(info: BasicResponse.PatientInfo?): String {
        val conversationName = mChatInfo.chatName.orEmpty()
        val enquiryRealName = enquiryInfo.realName?.trim().orEmpty()
        // Name priority: enquiry real name, then patient real name, then nickname, then the
        // conversation name. Example: empty enquiry name, realName "张三", patientNote "复诊" gives
        // "张三 (复诊)".
        val baseName = if (TextUtils.isEmpty(enquiryRealName)) {
            when {
                info != null && !TextUtils.isEmpty(info.realName) -> info.realName
                info != null && !TextUtils.isEmpty(info.nickName) -> info.nickName
                else -> conversationName
            }
        } else {
            enquiryRealName
        }?.trim().orEmpty()

        // If every source is blank, fall back to the raw conversation name, which itself may be
        // empty.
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
        // An empty title would blank the title bar, so the existing title is kept instead.
        if (TextUtils.isEmpty(title)) {
            return
        }
        mChatInfo.chatName = title
        mBinding.chatLayout.titleBar.setTitle(title, ITitleBarLayout.POSITION.MIDDLE)
    }


    private fun  isLoginUser(){
        patientInfo?.let {
            // Matching is by real name only, so two different patients with the same name count as
            // the current user.
            inLoginUser=(it.realName == enquiryInfo.realName)
        }

    }



    private fun  showPreTip(){
        if (shouldHidePrescriptionControlsForCollaboration()) {
            hideCollaborationPlatformActions()
            return
        }

        // Either the insurance flag or an open prescription right is enough to consider showing
        // the prescription icon.
        val basicHasOpenRx = patientInfo?.insuranceFlag == true || patientInfo?.hasOpenRx == true
        if (!basicHasOpenRx) {
            mBinding.chatLayout.titleBar.rxChatIcon.visibility = View.GONE
            return
        }

        // 这里以 ClinicDetail 为准
        val insuranceRxLimit = clinicDetail?.insuranceRxLimit
            ?: DoctorDao.getDoctorClinicData()?.insuranceRxLimit

        // Null means neither the fetched clinic detail nor the cached doctor clinic data knows the
        // limit; the request is made and the icon is left as is until a later call.
        if (insuranceRxLimit == null) {
            // ClinicDetail 还没拿到：先请求
            mViewModel.getClinicDetail()
            return
        }

        // A true limit hides the prescription icon; false shows it and may pop the prescription
        // prompt.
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
        if (this::mChatInfo.isInitialized && isBindingInitialised()) {
            mBinding.root.removeCallbacks(consumePendingMedicalRecordRunnable)
            // Removing any queued run before posting keeps a single consume pass pending, so
            // repeated resumes never stack duplicate runnables on the root view.
            mBinding.root.post(consumePendingMedicalRecordRunnable)
        }
        // 同步问诊单最新状态
        loadCurrentEnquiryPatientInfo()
        // 同步医嘱信息
        loadMedicationSuggestionInfo()
    }

    private fun consumePendingMedicalRecordMessages() {
        // The runnable can fire after the fragment is detached or before chat info is set, so bail
        // out instead of touching the binding.
        if (!this::mChatInfo.isInitialized || !isBindingInitialised() || !isAdded) {
            return
        }

        // The message provider may not exist yet right after resume; retry every 100 ms until it
        // is ready, again clearing any queued copy first so only one retry is ever pending.
        if (!mBinding.chatLayout.isMessageProviderReady) {
            mBinding.root.removeCallbacks(consumePendingMedicalRecordRunnable)
            mBinding.root.postDelayed(consumePendingMedicalRecordRunnable, 100L)
            return
        }

        // Drain every pending record queued for this conversation id; each poll is expected to
        // remove its item, otherwise this loop never ends.
        var pendingData = SendCustomMsgEvent.pollPending(mChatInfo.id)
        while (pendingData != null) {
            LogCUtils.d("send pending medical record to conversation=${mChatInfo.id}")
            getCustomMessageData(pendingData)
            pendingData = SendCustomMsgEvent.pollPending(mChatInfo.id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown errors from the chat layout are swallowed so the unregistering and handler
        // cleanup below still run.
        try {
            if (isBindingInitialised()) {
                mBinding.root.removeCallbacks(consumePendingMedicalRecordRunnable)
                mBinding.chatLayout.exitChat()
            }
        }catch (e: Exception){
        }
        cancelnoticeTimer()
        // Unregistering here pairs with registration elsewhere in the lifecycle; skipping it would
        // leak this fragment through the event bus.
        EventBus.getDefault().unregister(this)
        PhraseDataManager.getInstance().clearProvider()
        handler1.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
    }

    // 立即及延迟 500ms 各同步一次当前会话的已读状态
    private fun syncCurrentConversationReadState() {
        if (!isBindingInitialised()) {
            return
        }

        // The first sync runs after the current layout pass; the second, 500 ms later, catches
        // state that arrives late. Each is wrapped so a failing chat manager only logs.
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
        // The H5 page gets the enquiry patient id plus the business patient id; platform doctor
        // views also get the self-employed flag and a doctorId.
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
                // Minutes are formatted as 小时/分钟. Example: 90 gives "1小时30分钟", 120 gives "2小时", 45
                // gives "45分钟".
                val diffTimesString = if (enquiryInfo.timeToWaitInquiryAutoCancel<60){
                    "${enquiryInfo.timeToWaitInquiryAutoCancel}分钟"
                }else if(enquiryInfo.timeToWaitInquiryAutoCancel%60!=0){
                    "${enquiryInfo.timeToWaitInquiryAutoCancel/60}小时${enquiryInfo.timeToWaitInquiryAutoCancel%60}分钟"
                }else{
                    "${enquiryInfo.timeToWaitInquiryAutoCancel/60}小时"
                }
                // An empty time span, such as under a minute, is shown as "1分钟".
                val real =if (TextUtils.isEmpty(diffTime)) "1分钟" else diffTime
                noticeLayout.content.text = InquiryCopyUtil.doctorText(
                    "患者已等待您  $real\n超过${diffTimesString}未接诊，将给患者退款",
                    "患者已等待您  $real\n超过${diffTimesString}未处理，将给患者退款",
                )
            }

            override fun onFinish() {
                // 倒计时结束
            }
        }
        noticeTimer?.start()
    }

    private fun cancelnoticeTimer() {
        noticeTimer?.cancel()
    }

    //确认结束本次服务
    private fun diagnosisFinish(){
        CustomDialog.Builder(activity)
            .setRightText("立即结束")
            .setContent("请确认本次服务已完成。感谢您的付出，您的每一次臻心服务，患者都如沐春风。")
            .setRightClickListener {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW,"主动结束-立即结束")
                // The last argument marks a group chat (type 2); the medical record page opens
                // right after the finish request is sent, without waiting for its result.
                mViewModel.diagnosisFinish(enquiryInfo.orderNo, mChatInfo.id,mChatInfo.type==2)
                toMedicalRecordBuild()
            }.setLeftText("取消").setLeftClickListener{
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW,"主动结束-取消")
            }.build().show()

    }


}
