/*
 * Issues the doctor's prescription-list requests through launchOnlyResult: it loads a page of used
 * prescriptions into a one-shot event, reorders one prescription relative to another, and removes
 * one, signalling success by posting 0 and failure by a toast.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.SingleLiveEvent
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.prescription.herbs.UserPreMultipleData

class MyWesternPrescriptionLibraryVM : BaseViewModel() {

    var usedPrescriptionLiveData: SingleLiveEvent<UserPreMultipleData> = SingleLiveEvent()

    /**
     * Only removeUsedPrescription posts here, always the value 0, so the emission itself is the
     * whole signal.
     */
    val removeTemplatePrescriptionLiveData = MutableLiveData<Int>()

    fun getUsePrescription(pageIndex: Int, pageSize: Int) {

        val req = BasicRequest.PerManagerReq(pageIndex, pageSize, "1")
        launchOnlyResult(
            { RetrofitManager.instance.apiDoctor().getUsePrescription(req) },
            { usedPrescriptionLiveData.postValue(it) }
        )
    }

    /**
     * beforeNo may be null and goes into the request unchanged; the success callback is empty, so
     * callers get no notice either way.
     */
    fun commonSort(targetNo: String, beforeNo: String?) {
        val req = BasicRequest.CommonPrescriptionReq(targetNo,beforeNo)
        launchOnlyResult(
            { RetrofitManager.moshiService.commonSort(req) },
            {}
        )
    }

    fun removeUsedPrescription(prescriptionNo: String) {
        launchOnlyResult(
            {
                RetrofitManager.instance.apiDoctor()
                    .removeUsedPrescription(BasicRequest.DeletePrescriptionReq(prescriptionNo))
            },
            {
                removeTemplatePrescriptionLiveData.postValue(0)
            },{
                // Only this method passes an error callback, showing the response's errMsg to the
                // user.
                ToastUtils.showShort(it.errMsg)
            })

    }
}
