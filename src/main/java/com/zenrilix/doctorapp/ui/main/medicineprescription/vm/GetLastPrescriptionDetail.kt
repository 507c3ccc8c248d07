package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import android.text.TextUtils
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest

/**
 * 获取上一份处方详情
 */
suspend fun getLastPrescriptionDetail(
    inquiryNo: String,
    prescriptionNo: String,
    patientId: String,
    prePrescriptionNo: Long?,
    doctorId: Long?
) =

        RetrofitManager.getInstance().apiDoctor().getLastPrescription(BasicRequest.LastPrescription(
            if (TextUtils.isEmpty(inquiryNo)) null else inquiryNo.toLong(),
            if (TextUtils.isEmpty(prescriptionNo)) null else prescriptionNo.toLong(), patientId
                .toLong(), prePrescriptionNo, doctorId = doctorId))
