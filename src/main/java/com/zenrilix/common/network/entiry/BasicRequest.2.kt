package com.zenrilix.common.network.entiry

// Holder for the request payload data classes.
class BasicRequest {
    data class AgreementRxListReq @JvmOverloads constructor(
        var name: String? = null,
        var pageIndex: Int = 1,
        var pageSize: Int = 10,
        var categoryId: Long? = null,
        var subCategoryId: Long? = null
    )

    data class AgreementRxDetailReq(
        val param1: Long? = null,
        val param2: Long? = null
    )

    /**
     * isSelect starts false, so a new type entry is unselected until set.
     */
    data class AgreementRxType(var type: Int?, var name: String, var isSelect: Boolean = false)

    /**
     * taskId is the only optional field; every other value must be supplied.
     */
    data class AiRecommendDrugReq(
        val patientId: Long,
        val diagnosisList: List<String>,
        val drugList: List<String>,
        val version: Int,
        val taskId: String? = null
    )

    /**
     * signNo defaults to an empty string rather than null, so it is never null when sent.
     */
    data class AppDoctorWithdrawReq @JvmOverloads constructor(
        var doctorId: String? = null,
        var signNo: String = ""
    )

    data class AuditGeneralDrPrescriptionReq(
        var param1: String? = null,
        var param2: Int? = null,
        var param3: String? = null
    )

    data class AuditPrePrescriptionReq(
        var inquiryPatientId: Long,
        var specCodeList: List<String>
    )

    data class BlackPatientReq(
        val patientId: String,
        val pullBlackPatient: Boolean,
        val blockRemark: String? = null
    )
}
