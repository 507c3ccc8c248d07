package com.zenrilix.common.network.entiry

/**
 * 类描述：请求类
 */
class BasicRequest {
    data class PapersGroupReq(val doctorId: Long, val patientEduId: Long)
    data class PatientForGroup(val groupId: Int)
    /**
     * Both paging fields default to page 1 of 10, but stay nullable, so callers may send null.
     */
    data class LiveListReq(var pageIndex: Int? = 1, var pageSize: Int? = 10)
    data class NoInquiryFree(val inquiryFee: Int? = null, val inquiryNo: String, val patientId: Long)
    /**
     * patientId defaults to an empty string rather than null.
     */
    data class MedicineRiskWaringReq(
        val buyDrugsRequireItemList: List<RequireItem>,
        var orderProductNo: String? = "",
        var patientId: String = "",
        var prescriptionNo: String? = ""
    )

    data class MedicationSuggestionInfoReq(val doctorId: Long = 0, val patientId: Long = 0)

    data class MedicationSuggestionAuditReq(
        var auditDesc: String? = null,
        var openRxAuditStatus: Int? = null,
        var prescriptionNo: String? = null
    )

    data class MyPrescriptionLib @JvmOverloads constructor(
        val chinesePrescriptionType: Int, val pageIndex: Int = 1, val pageSize: Int = 10,
        val patientId: Long = 0, var keyWord: String? = "", var classicPresType: Int? = null
    )

    data class LongRxEvaluationDetail(val preRxNo: Long)


}
