/*
 * A view model for pre-prescription screens. Each public method starts one request through
 * launchOnlyResult, which takes a request block, a success callback and an error callback. On
 * success the result is posted to the matching LiveData field for the screen to observe. On error
 * the message from the error object is shown as a short toast.
 */
package com.zenrilix.doctorapp.ui.chat.vm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

/**
* 预开处方功能VM
* */
class PrePrescriptionVM : BaseViewModel() {
    
    /**
     * Every field is filled with postValue, so it can be set from any thread. If several posts
     * land before the main thread dispatches, observers see only the latest value.
     */
    val preRecordRspLiveData = MutableLiveData<BasicResponse.PreRecordRsp?>()
    val remindPatientLiveData = MutableLiveData<Boolean?>()
    val cancelPrePrescriptionLiveData = MutableLiveData<Boolean?>()
    val prePrescriptionDetailLiveData = MutableLiveData<BasicResponse.PreInfoRsq?>()
    val insertHistoryLiveData = MutableLiveData<Int?>()
    
    /**
     * 预开处方记录列表
     * */
    fun loadPreRecordList(pageIndex: Int, pageSize: Int, patientId: String? = null, state: List<Int>? = null ){
        // Built first without state so that a null state keeps the constructor's default for that
        // argument; loadPreRecordList(1, 20) sends PreParamReq(1, 20, null).
        var request = BasicRequest.PreParamReq(pageIndex, pageSize, patientId)
        if (state != null){
            request =  BasicRequest.PreParamReq(pageIndex, pageSize, patientId, state)
        }
        launchOnlyResult(block = {
            RetrofitManager.instance.apiDoctor().getPreList(request)
        }, success = {
            preRecordRspLiveData.postValue(it)
        }, error = {
            ToastUtils.showShort(it.errMsg)
        })
    }
    
    /**
     * 提醒患者
     * */
    fun remindPatient(prePrescriptionNo: String){
        // The success toast is shown only after the result has been posted.
        launchOnlyResult(block = {
            RetrofitManager.moshiService.remindPatient(BasicRequest.RemindPatientReq(prePrescriptionNo))
        }, success = {
            remindPatientLiveData.postValue(it)
            ToastUtils.showShort("提醒患者成功")
        }, error = {
            ToastUtils.showShort(it.errMsg)
        })
    }
    
    /**
     * 取消预开处方
     * */
    fun cancelPrePrescription(prePrescriptionNo: String){
        // Cancelling uses the same RemindPatientReq body as reminding, carrying only the
        // pre-prescription number.
        launchOnlyResult(block = {
            RetrofitManager.moshiService.cancelPrePrescription(BasicRequest.RemindPatientReq(prePrescriptionNo))
        }, success = {
            cancelPrePrescriptionLiveData.postValue(it)
        }, error = {
            ToastUtils.showShort(it.errMsg)
        })
    }
    
    /**
     * 预开处方详情
     * */
    fun loadPrePrescriptionDetail(prePrescriptionNo: String){
        // The number is passed directly to getPreInfo, not wrapped in a request object.
        launchOnlyResult(block = {
            RetrofitManager.moshiService.getPreInfo(prePrescriptionNo)
        }, success = {
            prePrescriptionDetailLiveData.postValue(it)
        }, error = {
            ToastUtils.showShort(it.errMsg)
        })
    }
    
    /**
     * 存为常用处方
     * */
    fun insertPrescription(orderNo: Long, prescriptionName: String){
        // The Int result of the insert is posted as it is.
        launchOnlyResult(block = {
            RetrofitManager.instance.apiDoctor().insertPrescription(BasicRequest.InsertCommonPrescriptionReq(orderNo, prescriptionName))
        }, success = {
            insertHistoryLiveData.postValue(it)
        }, error = {
            ToastUtils.showShort(it.errMsg)
        })
    }
}
