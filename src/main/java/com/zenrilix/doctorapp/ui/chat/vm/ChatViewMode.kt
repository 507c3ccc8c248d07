/*
 * ChatViewMode loads chat-screen data from the patient and doctor APIs through launchOnlyResult
 * and posts each result to its own MutableLiveData for the UI to observe. Some success paths also
 * do more: they persist the result in PatientDao or ChatRepository, or broadcast an EventBus
 * event. Five requests call outLogin when the error code equals CODE_LOGGED_OUT_ELSEWHERE. Three
 * others test the literal 999 and either toast the message or ignore it. enquiryInquiryInfo
 * re-enters loadEnquiryPatientInfo using the cached enquiry, while setEnquiryFree subscribes
 * directly and reports through a callback.
 */
package com.zenrilix.doctorapp.ui.chat.vm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.PatientDao
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.common.util.LoginUtils
import com.zenrilix.doctorapp.event.ConversationInquiryEndedEvent
import org.greenrobot.eventbus.EventBus

class ChatViewMode : BaseViewModel() {
    /**
     * Filled only by loadPatientInfo; postValue is used because the success lambda is not assumed
     * to run on the main thread.
     */
    val patientInfoResult = MutableLiveData<BasicResponse.PatientInfo>()

    /**
     * Receives both direct loadEnquiryPatientInfo results and refreshes triggered through
     * enquiryInquiryInfo.
     */
    val enquiryResult = MutableLiveData<BasicResponse.EnquiryInfo>()
    /**
     * Uses the application context because the ViewModel holds no Activity reference.
     */
    private fun outLogin(){
        LogUtils.i("退出登录", "ChatViewMode")
        LoginUtils.logOut(MyApplication.getAppContext())
    }

    /**
     * Runs without a loading indicator; besides the logged-out case, failures are dropped
     * silently, and on success the info is also cached via PatientDao.
     */
    fun loadPatientInfo(patientId: String) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiPatient().getPatientInfo(
                BasicRequest.PatientInfo(patientId)
            )
        }, success = {
            patientInfoResult.postValue(it)
            PatientDao.savePatientInfo(it)
        },error = {
            if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                outLogin()
            }
        },isShowLoading = false)
    }

    /**
     * doctorId defaults to null and is passed by name into the request; the response is both
     * posted and stored through ChatRepository.
     */
    fun loadEnquiryPatientInfo(enquiryId: String, doctorId: Long? = null) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiPatient().getEnquiryInfo(
                BasicRequest.EnquiryInfo(enquiryId,  doctorId = doctorId)
            )
        }, success = {
            enquiryResult.postValue(it)
            ChatRepository.saveEnquiryInfo(it)
        },error = {
            if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                outLogin()
            }
        },isShowLoading = false)
    }

    //就诊记录
    val dotResult = MutableLiveData<Int>()
   /**
    * Forwards hasNewFollowUp unchanged and posts the returned Int to dotResult.
    */
   fun getClinicRecord(patientId:String,hasNewFollowUp: Boolean){
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().getClinicRecord(patientId,hasNewFollowUp) },
            success = {
                dotResult.postValue(it)
            }, error = {
                if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                    outLogin()
                }
            },isShowLoading = false)

    }

    //结束诊断
    val dFinishResult = MutableLiveData<BasicResponse.DiagnosisFinish>()
    /**
     * conversationId and isGroup are not sent to the server; they only build the
     * ConversationInquiryEndedEvent, which is posted after a successful finish, so listeners never
     * see an end the server rejected.
     */
    fun diagnosisFinish(order: String,conversationId: String,isGroup: Boolean) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().diagnosisFinish(
                BasicRequest.DiagnosisFinish(order)
            )
        }, success = {
            dFinishResult.postValue(it)
            EventBus.getDefault().post(ConversationInquiryEndedEvent(conversationId, isGroup))
        }, error = {
            if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                outLogin()
            }
        },isShowLoading = false)
    }

    //查询订单接诊信息
    val enquiryOrderReceptionResult = MutableLiveData<BasicResponse.EnquiryOrderReception>()
    /**
     * Wraps orderNo in EnquiryOrderDetail and publishes the reception info; other errors are
     * ignored.
     */
    fun loadEnquiryOrderReception(orderNo:String) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().getEnquiryOrderReception(BasicRequest.EnquiryOrderDetail(orderNo)) },
            success = {
                enquiryOrderReceptionResult.postValue(it)
            }, error = {
                if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                    outLogin()
                }
            },isShowLoading = false)
    }

    val connectStateResult = MutableLiveData<Int>()
    fun connectState() {

    }


    val connectNurseResult = MutableLiveData<BasicResponse.ConnectNurse>()
    fun connectNurse() {

    }

    val clinicDetailLiveData = MutableLiveData<BasicResponse.ClinicDetail>()

    //查询私信诊所信息
    fun getClinicDetail(){
        // Leaves isShowLoading at launchOnlyResult's default; an error code of 999 logs out, and
        // any other code shows errMsg as a toast.
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().getClinicDetail()
        },
            success = {
                clinicDetailLiveData.postValue(it)
            },
            error = {
                when (it.code) {
                    999 -> {
                        outLogin()
                    }
                    else -> {
                        ToastUtils.showShort(it.errMsg)
                    }
                }
            },
        )
    }

    var noInquiryStartConvLiveData = MutableLiveData<BasicResponse.NoInquiryFree>()
    /**
     * 无问诊,开启免费会话
     */
    fun noInquiryStartConv(enquiryInfo: BasicResponse.EnquiryInfo){
        // enquirySource is fixed at 0 for this free-conversation start.
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().noInquiryStartConv(
                BasicRequest.NoInquiryFree(
                    enquirySource = 0,
                    patientId = try {
                        // A non-numeric patientId is sent as 0L instead of failing; for example,
                        // "" throws NumberFormatException and becomes 0.
                        enquiryInfo.patientId.toLong()
                    } catch (e: Exception) {
                        0L
                    },
                    orderNo = enquiryInfo.orderNo
                )
            )
        },
            success = {
               noInquiryStartConvLiveData.postValue(it)
            },
            error = {
                when (it.code) {
                    999 -> {
                        outLogin()
                    }
                    else -> {
                        ToastUtils.showShort(it.errMsg)
                    }
                }
            },
        )
    }

    /**
     * 发送收费提示消息
     */
    fun sendTollTipMsg(patientId: String){
        // The response is discarded on success; only a 999 error has an effect, namely logging
        // out.
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().sendTollTipMsg(patientId)
        },
            success = {
            },
            error = {
                when (it.code) {
                    999 -> {
                        outLogin()
                    }
                    else -> {
                    }
                }
            },
        )
    }


    /**
     * 刷新问诊单信息（调整费用或退费之后）：按缓存的问诊单的患者重新查询，结果同样发到 enquiryResult。
     * orderNo 不是缓存的那一单时不查询。
     */
    fun enquiryInquiryInfo(orderNo: String) {
        // Requests only when the cached enquiry matches orderNo and has a patient id; for example,
        // cached "A1" called with "B2" returns with no request.
        val saved = PatientDao.getEnquiryInfo()
        if (saved.orderNo != orderNo || saved.patientId.isEmpty()) return
        loadEnquiryPatientInfo(saved.patientId)
    }

    /**
     * 设置本次问诊是否免费沟通（type 1 免费，0 取消）。callback 收到 200 表示成功，否则为服务端的错误码和信息。
     */
    fun setEnquiryFree(type: Int, orderNo: String, callback: (code: Int, msg: String) -> Unit) {
        // Bypasses launchOnlyResult, so the logged-out handling and loading logic do not apply;
        // every failure, including a logged-out code, goes to the callback.
        RetrofitManager.getInstance().apiDoctor()
            .inquiryFree(BasicRequest.InquiryFree(inquiryNo = orderNo).apply { this.type = type })
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.InquiryFree>() {
                override fun onSuccess(data: BasicResponse.InquiryFree) {
                    // The 200 is produced locally on success; the returned InquiryFree data is not
                    // passed to the caller.
                    callback(200, "")
                }

                // Passes the server's code and message through unchanged.
                override fun onFail(code: Int, msg: String) {
                    callback(code, msg)
                }
            })
    }
}
