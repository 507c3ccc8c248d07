package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.prescription.herbs.UserPreMultipleData

class PrescriptionManagerVM : BaseViewModel() {
    /**
     * Filled by getUsePrescription; each post replaces the last value, so observers see one page
     * at a time rather than a growing list.
     */
    var usedPrescriptionLiveData = MutableLiveData<UserPreMultipleData>()

    /**
     * Filled by getHistoryPrescription in the same page-at-a-time way.
     */
    var historyPrescriptionLiveData=MutableLiveData<UserPreMultipleData>()

    /**
     * Both this and removeHistoryPrescriptionLiveData are filled by removeUsedPrescription, which
     * picks one by its bus argument.
     */
    val removeUsedPrescriptionLiveData =MutableLiveData<Int>()

    /**
     * Set only by insertPrescription.
     */
    val insertHistoryLiveData =MutableLiveData<Int>()

    val removeHistoryPrescriptionLiveData = MutableLiveData<Int>()


    /**
     * beforeNo may be null and goes into the request as is; unlike the other calls here, this one
     * goes through moshiService, and its success handler posts nothing, so no LiveData in this
     * class changes.
     */
    fun commonSort(targetNo:String,beforeNo:String?){

        val request = BasicRequest.CommonPrescriptionReq(
            targetNo = targetNo,
            beforeNo = beforeNo
        )

        launchOnlyResult(
            {
                RetrofitManager.moshiService.commonSort(request)
            },
            success = {
            }
        )


    }

    /**
     * pageIndex and pageSize are passed through without checks; no error handler is given, so
     * failures show no toast here.
     */
    fun getUsePrescription(pageIndex:Int,pageSize:Int){
        val request = BasicRequest.PerManagerReq(
            pageIndex = pageIndex,
            pageSize = pageSize
        )
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiDoctor().getUsePrescription(request)
            },
            success = {
                usedPrescriptionLiveData.postValue(it)
            }
        )
    }
    fun getHistoryPrescription(pageIndex:Int,pageSize:Int){
        val request = BasicRequest.PerManagerReq(
            pageIndex = pageIndex,
            pageSize = pageSize
        )

        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiDoctor().getHistoryPrescription(request)
            },
            success = {
                historyPrescriptionLiveData.postValue(it)
            }
        )
    }

    /**
     * Both the used and the history lists delete through the same call; only where the result is
     * posted differs.
     */
    fun removeUsedPrescription(prescriptionNo:String,bus:Int){
        launchOnlyResult(
            {
                val req = BasicRequest.DeletePrescriptionReq(
                    prescriptionNo = prescriptionNo
                )
                RetrofitManager.getInstance().apiDoctor().removeUsedPrescription(req)
            },
            success = {
                // bus picks the list that gets the result: 0 = used, 1 = history
                when(bus){
                    // A bus other than 0 or 1 matches no branch, so the result is dropped and no
                    // observer is told.
                    0->removeUsedPrescriptionLiveData.postValue(it)
                    1->{removeHistoryPrescriptionLiveData.postValue(it)}
                }
            },
            error = {
                ToastUtils.showShort(it.errMsg)
            },
        )
    }

    /**
     * orderNo is a Long here, while the other calls in this class take prescription numbers as
     * Strings.
     */
    fun insertPrescription(orderNo:Long,prescriptionName:String){
        launchOnlyResult(
            {
                val request = BasicRequest.InsertCommonPrescriptionReq(orderNo,prescriptionName)
                RetrofitManager.getInstance().apiDoctor().insertPrescription(request)
            },
            success = {
                insertHistoryLiveData.postValue(it)
            },
            error = {
                ToastUtils.showShort (it.errMsg)
            }
        )
    }
}
