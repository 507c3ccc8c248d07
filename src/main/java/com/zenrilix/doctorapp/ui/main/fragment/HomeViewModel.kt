/*
 * Fetches nurse info, an inquiry count and conversation data over Retrofit and publishes each
 * result to its own MutableLiveData with postValue, so results can be delivered from whatever
 * thread the request finishes on. Conversation data reaches conversationListResult by two paths:
 * getConversation maps the server's conversation records into UI ConversationInfo objects, and
 * getPatientInquiryStatus copies inquiry status and type onto an existing list by patient id. Both
 * paths post to the same LiveData, so observers see whichever arrives last.
 */
package com.zenrilix.doctorapp.ui.main.fragment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.UserDao
import com.zenrilix.common.utils.SystemUtils
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import java.util.Locale

class HomeViewModel : BaseViewModel() {

    /**
     * Filled by getNurseInfo; cntResult below carries the count request's answer in the same
     * response type.
     */
    var nurseResult = MutableLiveData<BasicResponse.NurseInfo>()
    var cntResult = MutableLiveData<BasicResponse.NurseInfo>()
    var nurResult = MutableLiveData<BasicResponse.NurseInfo>()

    var conversationListResult = MutableLiveData<List<ConversationInfo>>()

    fun getNurseInfo() {
        // The first block performs the request; the second posts what it returns.
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiDoctor().getNurseInfo()
            },
            {
                nurseResult.postValue(it)
            })
    }

    fun getCnt() {
        try {
            // A non-numeric stored user id throws NumberFormatException here, before any request
            // is launched.
            val userId = UserDao.getUserId().toLong()
            launchOnlyResult(
                {
                    RetrofitManager.getInstance().apiDoctor().getCnt(BasicRequest.InquiryCntRequest(userId))
                },
                {
                    cntResult.postValue(it)
                })
        } catch (e: Exception) {
            TODO("Not yet implemented")
        }
    }

    private fun getPatientInquiryStatus(dataDTOList: MutableList<ConversationInfo>) {
        // Collects distinct, non-empty, numeric ids only, so ids "12", "12" and "abc" produce the
        // request list ["12"].
        val patientIds: MutableList<String> = mutableListOf()
        for (i in dataDTOList.indices) {
            val patientId = dataDTOList[i].id
            if (!TextUtils.isEmpty(patientId) && !patientIds.contains(patientId) && SystemUtils.isNumeric(patientId)
            ) {
                patientIds.add(patientId)
            }
        }
        RetrofitManager.getInstance().apiPatient()
            .getPatientInquiryStatus(BasicRequest.InquiryStatus(patientIds))
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.PatientInquiryStatus>() {
                override fun onSuccess(data: BasicResponse.PatientInquiryStatus) {
                    super.onSuccess(data)

                    data.patientInquiryStatusList.apply {
                        if (CollectionUtils.isNotEmpty(this)) {
                            // For each conversation, the first status entry whose patientId equals
                            // the conversation's numeric id is copied and the inner loop stops;
                            // conversations with no match keep their current status and type.
                            for (i in dataDTOList.indices) {
                                val dataDTO = dataDTOList[i]
                                for (j in this.indices) {
                                    val patientInquiryStatus = this[j]!!
                                    // The isNumeric check runs first, so toLong is never reached
                                    // for a non-numeric id.
                                    if (SystemUtils.isNumeric(dataDTO.id) && patientInquiryStatus.patientId == dataDTO.id.toLong()) {
                                        dataDTO.inquiryStatus =
                                            this[j]!!.inquiryStatus
                                        dataDTO.inquiryType =
                                            this[j]!!.inquiryType
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Posted even when the status list is empty, so a successful call always
                    // republishes the list.
                    conversationListResult.postValue(dataDTOList)

                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    fun getConversation(){
        RetrofitManager.getInstance().apiDoctor().getConversation(BasicRequest.ConversationRequest(imType = 7))
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<BasicResponse.ConversationInfo>(){
                override fun onSuccess(data: List<BasicResponse.ConversationInfo>) {
                   super.onSuccess(data)
                    val chatInfoList: MutableList<ConversationInfo> = java.util.ArrayList<ConversationInfo>()
                    for (i in data.indices) {
                        val dataDTO = data[i]
                        val info = ConversationInfo()
                        // Records without a userProfile are still added as a blank
                        // ConversationInfo, keeping the output the same length as the response.
                        dataDTO.userProfile?.apply {
                            // The id joins the lower-cased type and the user id, e.g. type "C2C"
                            // and userID "1001" give "c2c_1001".
                            val type = dataDTO.type.lowercase(Locale.getDefault())
                            info.conversationId = type + "_" + this.userID
                            info.unRead = dataDTO.unreadCount
                            info.iconUrlList = listOf(this.avatar)
                        }
                        chatInfoList.add(info)
                    }
                    conversationListResult.postValue(chatInfoList)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    fun loadConversationData(){
    }

}
