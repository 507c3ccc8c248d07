/*
 * Fetches one check order's detail through the doctor API and publishes it on
 * checklistDetailResult, which ChecklistDetailActivity observes to fill its views.
 */
package com.zenrilix.doctorapp.checklist

import androidx.lifecycle.MutableLiveData
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse

class ChecklistDetailVM : BaseViewModel() {
    val checklistDetailResult = MutableLiveData<BasicResponse.ChecklistDetailRsp>()

    fun loadChecklistDetail(orderCheckOrderNo: Long) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().getCheckDetail(orderCheckOrderNo)
        }, {
            // postValue delivers the value on the main thread, so it can be called from the
            // background request.
            checklistDetailResult.postValue(it)
        }, {
        })
    }
}
