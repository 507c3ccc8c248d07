/*
 * Wraps the standard-diagnosis search as a suspending call that packs the keyword and paging
 * values into one request body and returns the typed response.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.api.DoctorService
import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.prescription.DoctorStandardData

/**
 * 获取标准诊断库诊断项目
 */
suspend fun DoctorService.geStandardDiagnosis(
    commonKeywords: String,
    pageIndex: Int,
    pageSize: Int
): IBaseObjectResponse<DoctorStandardData.DataBean> {
    // Arguments go to BasicRequest.StandardDiagnosis in the order keyword, page index, page size.
    return RetrofitManager.getInstance().apiDoctor()
        .geStandardDiagnosis(BasicRequest.StandardDiagnosis(commonKeywords, pageIndex, pageSize))
}
