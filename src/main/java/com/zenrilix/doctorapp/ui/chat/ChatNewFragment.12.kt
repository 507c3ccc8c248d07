package com.zenrilix.doctorapp.ui.chat

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.event.OpenSetFreeDialogEvent
import com.zenrilix.common.event.PhraseDataEvent
import com.zenrilix.common.event.SendTollTipMsgEvent
import com.zenrilix.common.event.UpdateDiagnoseEvent
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentChatNewBinding
import com.zenrilix.doctorapp.event.FinishChatEvent
import com.zenrilix.doctorapp.event.SendCustomMsgEvent
import com.zenrilix.doctorapp.im.helper.CustomMessage
import com.zenrilix.doctorapp.im.helper.bean.AllBean
import com.zenrilix.doctorapp.im.helper.bean.PatientBean
import com.zenrilix.doctorapp.im.helper.bean.PrescriptionBean
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.dialog.SetInquiryFreeDialog
import com.zenrilix.doctorapp.ui.main.MainActivity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(), CustomBackPressHandler{

    lateinit var mChatInfo: ChatInfo

    var enquiryInfo = BasicResponse.EnquiryInfo()

    private val handler = Handler()

    private fun getCustomMessageData(data : JSONObject) {
        val customMessage = CustomMessage()
        customMessage.version = TUIKitConstants.version
        // Cleared up front so that a message of any other type carries no leftover bean.
        customMessage.allBean = null
        try {
            // 兼容两种格式：
            // { "type": "2", "data": { ... } }
            // { "data": { "type": "2", "data": { ... } } }
            val topData = data.optJSONObject("data")
            val topLevelType = data.optString("type")
            val nestedType = topData?.optString("type").orEmpty()
            // A non-empty top-level "type" wins; the nested "data.type" is used only when the
            // top-level one is missing or empty, and only then is the payload read one level
            // deeper from "data.data".
            val type = topLevelType.ifEmpty { nestedType }
            val rawData =
                if (topLevelType.isEmpty() && nestedType.isNotEmpty()) topData?.optJSONObject("data")
                else topData
            // An absent payload becomes an empty object, so the type "3" branch still sends a
            // message whose fields are all empty strings and isNew is 0.
            val jsonPareData = rawData ?: JSONObject()
            customMessage.type = type
            // Type "3" is addressed to the current conversation: a chat type of 2 fills the group
            // id fields, any other type fills the user id field.
            if (type == "3") {
                if (mChatInfo.getType() == 2) {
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
                val patientJson = jsonPareData.optJSONObject("patient")
                val bean = PatientBean().apply {
                    // Unlike type "3", a missing "patient" object is not tolerated here; the call
                    // on null throws and is swallowed by the catch below, so nothing is sent.
                    token = patientJson.optString("token")
                    name = patientJson.optString("name")
                    sex = patientJson.optString("sex")
                }
                val prescriptionJson = jsonPareData.optJSONObject("prescription")
                // A missing "prescription" object, or a prescription with no "drugs" array, also
                // ends in the catch and drops the whole message.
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
                        // The Chinese prescription is tagged "2" and the Western one "1"; only the
                        // Chinese one carries chineseUsage and only the Western drugs carry usage.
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
                // When both prescriptions are present, two messages go out, Chinese first, sharing
                // one AllBean and one CustomMessage whose prescription is swapped between sends.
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
        // Type "730" is flattened to a fixed key order; "description" and "extension" both take
        // the message description.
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
        // Sending happens through a Runnable so that type "3" goes out at once while every other
        // type waits 500 ms on the main handler.
        val r = Runnable {
            mBinding.chatLayout.sendMessage(info, false)
            mBinding.chatLayout.refreshDrawableState()
        }
        if (customMessage?.type == "3") {
            r.run()
        } else {
            // With two prescriptions, both delayed sends run after the second bean is set; whether
            // the first message keeps the first bean depends on when buildCustomMessage copies
            // str, which is built before the delay, so each send uses its own serialized text.
            handler.postDelayed(r, 500)
        }
    }

    private fun showSetInquiryFreeDialog() {
        var sb = "设置后，患者在本次问诊期间，可以免费和您交流沟通"
        // Statuses 1, 4 and 6 get the wording for free chat during the whole consultation; every
        // other status gets the 24 hour wording.
        if (enquiryInfo.status != 1 && enquiryInfo.status != 4 && enquiryInfo.status != 6) {
            sb = "设置后24小时内，患者可以免费和您交流沟通"
        }
        val setInquiryFreeDialog =
            SetInquiryFreeDialog(mContext, sb, enquiryInfo,
                object : OnBasicInterface {
                    override fun confirm(isFreeEnable: Boolean, success: () -> Unit) {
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
     * Priority 1 lets this subscriber see events before default-priority ones, which is what
     * allows it to mark a type "3" event consumed first.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        when (event) {
            is PhraseDataEvent -> {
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
                // The type is resolved the same way as in getCustomMessageData: top level first,
                // then "data.type".
                val type = info?.optString("type").orEmpty()
                    .ifEmpty { info?.optJSONObject("data")?.optString("type").orEmpty() }
                // type==3：只处理目标会话为空或与当前会话一致的事件；不在前台时先放入待发送队列
                if (type == "3") {
                    val targetConversationId = event.targetConversationId.orEmpty()
                    // An event naming another conversation is left unconsumed for the fragment
                    // that owns it; the isInitialized check keeps a fragment without chat info
                    // from throwing.
                    val isSameOrUnknownTarget =
                        targetConversationId.isEmpty() ||
                            (::mChatInfo.isInitialized && targetConversationId == mChatInfo.getId())
                    if (!event.consumed && isAdded && isSameOrUnknownTarget) {
                        // Marked consumed before sending so a second subscriber receiving the same
                        // event does not send it again.
                        event.consumed = true
                        if (isResumed) {
                            // Posted to the root view so the send runs after the current event
                            // dispatch and layout pass.
                            mBinding.root.post {
                                getCustomMessageData(info)
                            }
                        } else {
                            // When not resumed, the event is queued under the target id, or the
                            // current chat id if none was given, or an empty id if chat info is
                            // not set yet.
                            SendCustomMsgEvent.enqueuePending(
                                targetConversationId.ifEmpty {
                                    if (::mChatInfo.isInitialized) mChatInfo.getId() else ""
                                },
                                info
                            )
                        }
                    }
                } else {
                    // Types other than "3" are sent without any target or consumed check.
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
        // The dialog needs a live context; after detach the phrase is silently dropped.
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
        // The size is set after show, since the window layout is only applied once the dialog is
        // showing; 306 by 160 dp.
        dialog.window?.setLayout(SizeUtils.dp2px(306f), SizeUtils.dp2px(160f))
    }

    private fun sendPhraseWithImages(phraseData: BasicResponse.PhraseInfo) {
        // A blank text part is skipped, so a phrase with only images sends just the images.
        if (phraseData.content.isNotBlank()) {
            mBinding.chatLayout.sendMessage(
                MessageInfoUtil.buildTextMessage(phraseData.content),
                false
            )
        }
        sendPhraseImageAt(phraseData.pictureUrlList.orEmpty(), 0)
    }

    private fun sendPhraseImageAt(pictureUrlList: List<String>, index: Int) {
        // Images are sent one at a time in list order: the next download starts only after the
        // previous one succeeds or fails, and the chain stops once the fragment is detached.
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
                    // A failed image is reported and skipped rather than stopping the rest of the
                    // list.
                    sendPhraseImageAt(pictureUrlList, index + 1)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (isAdded) ToastUtils.showShort("常用语图片发送失败")
                    sendPhraseImageAt(pictureUrlList, index + 1)
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }


    override fun onBackPressed(): Boolean {
        // The draft is saved before leaving on either path.
        savaDraft()
        // Business type 1 just closes the chat; any other returns to the main screen with no
        // transition animation.
        if (mChatInfo.businessType == 1) {
            requireActivity().finish()
        } else {
            startActivity(MainActivity.newIntent(context, true))
            requireActivity().overridePendingTransition(0, 0)
        }
        // Always true, so the host never runs its own back handling after this.
        return true
    }

    private companion object

}
