/*
 * Requests a patient's details by login user id, wrapping it in a PatientInfo request sent to the
 * doctor API rather than the patient API.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.network.BaseObjectResult
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.prescription.PatientBean

suspend fun loadAbPatientInfo(loginUserId: String): BaseObjectResult<PatientBean.DataBean> = RetrofitManager.getInstance()
    .apiDoctor()
    .getPatientInfo(
        BasicRequest.PatientInfo(
            loginUserId
        )
    )
