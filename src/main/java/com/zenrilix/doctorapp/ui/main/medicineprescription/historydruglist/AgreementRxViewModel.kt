/*
 * Requests agreement prescription detail for a formula and patient from the doctor API, publishes
 * the response through LiveData, and shows a short toast with the error message when the request
 * fails.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

class AgreementRxViewModel : BaseViewModel() {
    /**
     * Filled with postValue, so it may be set off the main thread; observers see only the latest
     * response.
     */
    val agreementLabelDataResult = MutableLiveData<BasicResponse.AgreementDetailRsp>()

    fun getAgreementInfo(formulaId: Long, patientId: Long) {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiDoctor().getAgreementDetail(BasicRequest.AgreementRxDetailReq(formulaId,patientId)) },
            { agreementLabelDataResult.postValue(it)},
            { ToastUtils.showShort(it.errMsg) })
    }
}
