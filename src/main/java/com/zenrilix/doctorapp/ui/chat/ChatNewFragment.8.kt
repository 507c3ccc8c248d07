package com.zenrilix.doctorapp.ui.chat

import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.base.createPopupWindow
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.common.base.Global
import com.zenrilix.doctorapp.databinding.FragmentChatNewBinding
import com.zenrilix.doctorapp.ui.chat.commonwords.PhraseDataManager
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.zenrilix.doctorapp.ui.main.MainActivity
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.ChatHistoryBean
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(), CustomBackPressHandler {

    private companion object

    private var collaborationFirstDoctorSpecialist: Boolean? = null

    lateinit var mChatInfo: ChatInfo

    var enquiryInfo = BasicResponse.EnquiryInfo()

    private var collaborationGroupDetail: BasicResponse.EnquiryConversationDetail? = null

    private val handler = Handler()


    private fun loadCurrentEnquiryPatientInfo() {
        if (!canCallEnquiryStatusApi()) {
            return
        }
        val collaborationSpecialistDoctorId = getCollaborationEnquirySpecialistDoctorId()
        val isCollaborationChat = CollaborationUiMapper.isCollaborationChat(mChatInfo)
        // In a collaboration chat, loading with a null specialist id would fetch the wrong
        // doctor's enquiry, so the load is skipped until the id can be resolved.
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
        // The id is taken from the conversation first; only when it is empty is it derived from
        // the group id and then possibly replaced after checking the group members.
        if (TextUtils.isEmpty(specialistDoctorId)) {
            specialistDoctorId = CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
            val firstDoctorSpecialistRole = collaborationFirstDoctorSpecialist
                ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)
            // true keeps the id parsed from the group id; false searches the members by role;
            // unknown (no local flag and no cached role) searches by tag. With no group detail
            // yet, the member list is null and the result depends on those find helpers.
            when (firstDoctorSpecialistRole) {
                true -> Unit
                false -> specialistDoctorId = findSpecialistDoctorId(collaborationGroupDetail?.memberInfoList)
                else -> specialistDoctorId = findSpecialistDoctorIdByTag(collaborationGroupDetail?.memberInfoList)
            }
        }

        // A non-numeric or empty id becomes null, which keeps loadCurrentEnquiryPatientInfo from
        // making the call.
        return specialistDoctorId.toLongOrNull()
    }

    private fun showPrePop() {
        val popupWindow = createPopupWindow(requireContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) { }
        popupWindow.showDown(mBinding.chatLayout.titleBar.rxChatIcon)
        // The popup is closed automatically after 4 seconds. The handler is created without an
        // explicit Looper, so it uses the looper of the thread that creates the fragment.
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
            mBinding.chatLayout.inputLayout.setHide()
            // The order number and status are read from enquiryInfo when the click happens, so
            // they reflect the latest enquiry that was loaded.
            val url = MyApplication.homeUrlNew+"/order/serviceDetail?orderNo=${enquiryInfo.orderNo}&status=${enquiryInfo.status}&isNewApp=true"
            val finalUrl = CollaborationUiMapper.appendSelfEmployedDoctorParam(url, mChatInfo)
            startActivity(WebViewActivity.newIntent(context, finalUrl, "", mChatInfo))
            requireActivity().overridePendingTransition(R.anim.activity_open, R.anim.anim_no)
        }
        //生成病历确认回调 mCaseConfirmLayout地方使用，
        mBinding.chatLayout.setCaseConfirmListener {
            mBinding.chatLayout.caseConfirmLayout.visibility = View.GONE
            toMedicalRecordBuild()
        }
        //短语回调 短语里面的添加
        mBinding.chatLayout.messageLayout.setPhraseMessageListener {
            PhraseDataManager.getInstance().addToFirst(it.extra.toString())
        }

        //点击返回
        mBinding.chatLayout.titleBar.setOnLeftClickListener {
            if (it != null)
                KeyboardUtils.hideSoftInput(it)
            // The draft is saved before the page closes, so typed text is kept.
            savaDraft()
            mBinding.chatLayout.inputLayout.setHide()
            // When businessType is 1, the previous screen is returned to directly; in every other
            // case MainActivity is started first and the transition animation is suppressed.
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
                // The menu is given position - 1, so the adapter position is one greater than the
                // index showItemPopMenu expects.
                mBinding.chatLayout.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
            }

            //用户头像单击事件
            override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
                if (!messageInfo.isSelf) {
                    mBinding.chatLayout.inputLayout.setHide()
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "患者头像")
                    // In a group, avatar taps from anyone who is not the current patient (for
                    // example other doctors) do nothing, and the return stops the single-chat
                    // branch below from running.
                    if (CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
                        val patientId = getBusinessPatientId()
                        // 群聊头像点击：仅当点击的是当前会话里的患者信息时打开患者详情。
                        if (patientId.isNotEmpty() && TextUtils.equals(messageInfo.fromUser, patientId)) {
                            startActivity(WebViewActivity.newIntent(activity, buildPatientDetailUrl(patientId), "", mChatInfo))
                        }
                        return
                    }
                    // In single chats, only conversation ids starting with "4" open the patient
                    // detail, and that id is used as the patient id.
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

                        // Only msgType 0 and 275 can be put back into the input box for editing;
                        // any other type only shows a toast.
                        if (messageInfo.msgType != 0 && messageInfo.msgType != 275) {
                            Log.d("IM ChatKitManager", "onClick  msgType: " + messageInfo.msgType + " msgID: " + messageInfo.uniqueId+" extra: " + messageInfo.extra)
                            Global.showToast("非文本消息不支持重新编辑")
                            return
                        }
                        // An empty extra would add nothing to the input, so it returns early.
                        if (TextUtils.isEmpty(messageInfo.extra as CharSequence?))return
                        mBinding.chatLayout.inputLayout.appendText(messageInfo.extra)
                    }
                    //查看病情
                    2 -> {
                        // data is appended to the URL without encoding, so a null value is added
                        // as the text "null".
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

}
