package com.zenrilix.common.network.entiry

/**
 * Request bodies for network calls, grouped in one object so each class is referenced as
 * BasicRequest.X. Data classes give value equality and copy, so two requests with the same fields
 * compare equal.
 */
object BasicRequest {
    data class AddCheckReq(
        val checkOrderProductList: List<CheckOrderProduct>,
        val patientId: Long
    )

    /**
     * Fields are var with defaults so the body can be built empty and filled in step by step;
     * waitTime stays null unless set.
     */
    data class AcceptPrePrescriptionReq(
        var free: Boolean = false,
        var inquiryNo: String = "",
        var isNewApp: Boolean = true,
        var type: Int = 0,
        var waitTime: Int? = null
    )

    /**
     * doctorId and patientId are Strings here, unlike the Long patientId in AddCheckReq.
     */
    data class AddDrugs(
        val addDrugList: List<Drugs>,
        var doctorId: String = "",
        var patientId: String = ""
    )

    /**
     * 调整问诊费
     */
    data class AdjustInquiryFee(
        val allPatient: Int,
        val inquiryFee: Int,
        val patientIdList: List<String>,
        val sendSetMsgRemind: Boolean
    )

    /**
     * 添加常用药品
     */
    data class AddToUsedDrug(
        val specCode: String
    )

    /**
     * 添加常用标签
     */
    data class AddUsedPaperLabel(
        val patientEduId: Long? = null,
        val labelName: String
    )

    /**
     * 添加药品
     */
    data class AddDrug(
        val amount: Int,
        val specCode: String,
        val appropriateDosage: Boolean? = false,
        val usageFrequency: String = "",
        val usageDosage: Double? = null,
    )

    /**
     * 添加聊天图片到病历
     */
    data class AddChatImageToMedicalRecord(
        val diagnosisList: List<StandardDiagnosisItem>,
        val imageUrl: String,
        val operatorId: Long? = null,
        val patientId: Long
    )
}
