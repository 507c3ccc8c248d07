/*
 * Loads the agreement prescription labels, and a page of agreement prescriptions for a given
 * request. Each reply is posted to its own LiveData for the page to observe. A failure shows the
 * server message as a toast and leaves that LiveData unchanged. The label call runs an Rx chain
 * with BaseListObserver, while the page call goes through BaseViewModel's launchOnlyResult.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

/**
 * 协定处方页签：分类标签列表与按分类分页的协定处方。
 */
class AgreementRxViewModel : BaseViewModel() {

    val agreementLabelDataResult = MutableLiveData<List<BasicResponse.AgreementLabelRsp>>()

    val agreementRxDataResult = MutableLiveData<BasicResponse.AgreementRxDataRsp>()

    fun getAgreementLabel() {
        RetrofitManager.getInstance().apiDoctor()
            .getAgreementLabelList()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<BasicResponse.AgreementLabelRsp>() {
                override fun onSuccess(data: List<BasicResponse.AgreementLabelRsp>) {
                    super.onSuccess(data)
                    // postValue lets the result be set from a background thread; if several values
                    // are posted before delivery, observers see only the last.
                    agreementLabelDataResult.postValue(data)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    ToastUtils.showShort(msg)
                }
            })
    }

    /**
     * Each call replaces the posted page outright; any merging of pages is up to the observer.
     */
    fun getAgreementRxData(req: BasicRequest.AgreementRxListReq) {
        launchOnlyResult(
            block = { RetrofitManager.getInstance().apiDoctor().searchAgreementRx(req) },
            success = { agreementRxDataResult.postValue(it) },
            error = { ToastUtils.showShort(it.errMsg) },
        )
    }
}
