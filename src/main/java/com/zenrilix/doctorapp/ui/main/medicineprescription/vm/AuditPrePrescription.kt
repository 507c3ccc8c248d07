/*
 * Suspend extension that sends an audit request for a pre-prescription and returns the typed audit
 * response. The call goes through RetrofitManager.moshiService rather than through the
 * DoctorService receiver.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.api.DoctorService
import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

suspend fun DoctorService.auditPrePrescription(patientHistoryDiagnosisReq:
                                 BasicRequest.AuditPrePrescriptionReq): IBaseObjectResponse<BasicResponse.AuditPrePrescriptionRsp> {
    return RetrofitManager.moshiService.auditPrePrescription(patientHistoryDiagnosisReq)
}
