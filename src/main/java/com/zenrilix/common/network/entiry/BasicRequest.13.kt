package com.zenrilix.common.network.entiry

// Nested request types holding professional title, propaganda, recommendation and referral request data.
class BasicRequest {
    /**
     * Fields are var so the image list and text can be filled in after construction.
     */
    data class ProfessionalTitleProve(
        var images: MutableList<Image>,
        var number: String = "",
        var validDate: String = ""
    )

    /**
     * Defaults of 1 and 10 apply only when an argument is omitted; an explicit null is still
     * allowed and kept, since both fields are nullable.
     */
    data class RecommendHerbsReq(
        val doseType: Int? = 1,
        val chineseMedicineSupplierType: Int? = 10,
        val patientId: String?,
    )

    data class RecommendDiagnosis @JvmOverloads constructor(
        val patientId: Long,
        val doctorId: Long? = null
    )

    data class PropagandaReq @JvmOverloads constructor(
        val doctorId: String,
        val pageIndex: Int? = null,
        val pageSize: Int? = null,
        val categoryId: Long? = null,
        val eduType: Int? = null,
        val title: String? = null,
        val isBringSelf: Boolean? = null,
        val isCollocation: Boolean? = null,
        val selfCategoryId: Long? = null,
        val patientId: Long? = null,
        val orgType: Int? = null,
        val publisher: String? = null,
        val hospital: String? = null
    )

    data class ReferralReq(val param: String? = "")
}
