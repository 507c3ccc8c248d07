package com.zenrilix.common.network.entiry

//统一网络请求实体
class BasicRequest {

    data class Image(
        var key: String = "",
        var originalImgUrl: String = "",
        var thumbnailImgUrl: String = "",
    )

    data class InquiryCntRequest(
        var doctorId: Long = 0,
        var type: Int = 1,
    )

    /**
     * inquiryNo has no default and must always be given.
     */
    data class InquiryFree(
        val inquiryFee: Int? = null,//调价的价格 可选
        val inquiryNo: String,
        val patientId: Long? = null
    )

    data class InquiryStatus @JvmOverloads constructor(
        var patientIds: List<String>,
        var drPtList: List<DrPtItem> = emptyList(),
    )

    data class InquiryAdjustPrice(
        val price: Int = 0
    )
    //新增常用处方的请求
    data class InsertCommonPrescriptionReq(
        var orderNo: Long = 0,
        var prescriptionName: String = ""
    )

    /**
     * Most ids are nullable but default to 0, so a missing id is sent as 0 unless null is passed
     * explicitly.
     */
    data class LastPrescription(
        val inquiryNo: Long? = 0,
        val prescriptionNo: Long?=0,
        val patientId: Long = 0,
        val prePrescriptionNo: Long? = null,
        val agreementRxNo: Long? = null,
        val doctorId: Long? = null
    )
//可选病种 行政等级
    data class KsLevel(var id: Int, var name: String, var isSelect: Boolean = false)


}
