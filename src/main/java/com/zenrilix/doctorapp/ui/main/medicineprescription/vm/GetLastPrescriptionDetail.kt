package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.api.DoctorService
import android.text.TextUtils
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest

/**
 * 获取上一份处方详情
 */
suspend fun DoctorService.getLastPrescriptionDetail(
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
