/*
 * Runs the agreed-prescription search through launchOnlyResult and publishes each successful
 * response on agreementRxDataResult, which the search screen observes.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist

import androidx.lifecycle.MutableLiveData

import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

class SearchAgreementRxViewModel : BaseViewModel() {

    /**
     * Holds only the latest response; the activity decides whether it replaces or extends its
     * list.
     */
    val agreementRxDataResult = MutableLiveData<BasicResponse.AgreementRxDataRsp>()

    fun getAgreementRxData(agreementRxListReq: BasicRequest.AgreementRxListReq) {
        launchOnlyResult(
            block = {
                //请求协定处方列表
                RetrofitManager.instance.apiDoctor().searchAgreementRx(agreementRxListReq)
            },
            success = {
                //成功回调
                agreementRxDataResult.postValue(it)
            },
            error = {
                //失败回调
            }
        )
    }
}
