/*
 * Wraps three doctor-API calls for one herbal prescription order, keyed by orderNo: load its
 * detail, insert it as a common prescription, and invalidate it. Each call passes launchOnlyResult
 * a request lambda, a lambda that posts the result to its LiveData, and one that toasts errMsg.
 * getDoctorRemind reads the last posted detail, so getHerbsPrescriptionDetail must have delivered
 * first.
 */
package com.zenrilix.doctorapp.prescribe.vm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

class HerbsPrescriptionDetailViewModel : BaseViewModel() {

    /**
     * postValue publishes on the main thread later, so a read right after a post can still see the
     * previous detail.
     */
    val herbsPrescriptionDetailLiveData = MutableLiveData<BasicResponse.PrescriptionDetail>()
    val insertPrescripLiveData = MutableLiveData<Int>()
    val invalidLiveData = MutableLiveData<Int>()

    fun getHerbsPrescriptionDetail(orderNo: Long) {
        launchOnlyResult({
            RetrofitManager.getInstance()
                .apiDoctor()
                .getPrescriptionDetail(BasicRequest.PreDetailReq(orderNo))
        }, {
            herbsPrescriptionDetailLiveData.postValue(it)
        }, {
            ToastUtils.showShort(it.errMsg)
        })
    }

    fun insertPrescription(orderNo: Long, prescriptionNo: String) {
        launchOnlyResult({
            RetrofitManager.getInstance()
                .apiDoctor()
                .insertPrescription(
                    BasicRequest.InsertCommonPrescriptionReq(
                        orderNo,
                        prescriptionNo
                    )
                )
        }, {
            insertPrescripLiveData.postValue(it)
        }, {
            ToastUtils.showShort(it.errMsg)
        })
    }

    fun invalidPrescription(orderNo: Long) {
        launchOnlyResult({
            RetrofitManager.getInstance()
                .apiDoctor()
                .invalidPre(BasicRequest.PreDetailReq(orderNo))
        }, {
            invalidLiveData.postValue(it)
        }, {
            ToastUtils.showShort(it.errMsg)
        })
    }

    fun getDoctorRemind(): String {
        val content = StringBuilder()
        // Joins medication time, taboos and remind with no separator; a missing detail or field
        // appends the text null.
        content.append(herbsPrescriptionDetailLiveData.value?.drugUsageDosage?.medicationTime)
            .append(herbsPrescriptionDetailLiveData.value?.drugUsageDosage?.taboos)
            .append(herbsPrescriptionDetailLiveData.value?.drugUsageDosage?.doctorRemind)
        return content.toString()
    }


}
