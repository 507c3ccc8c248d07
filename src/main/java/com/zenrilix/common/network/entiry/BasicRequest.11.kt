package com.zenrilix.common.network.entiry

class BasicRequest {
    data class PatientHistoryDiagnosisReq(var patientId: String)

    /**
     * Only the paging fields are required; a filter left out is sent as an empty string, not
     * omitted.
     */
    data class PerManagerReq(
        val pageIndex: Int,
        val pageSize: Int,
        val drugType: String? = "",
        var keyWord: String? = ""
    )

    data class PracticeCertReq(
        val images: List<Image>,
        val number: String? = "",
        val validDate: String? = ""
    )

    /**
     * Unset fields fall back to a fee of 50, a duration of 10 and both switches off, so a partial
     * construction still yields a complete settings body.
     */
    data class PhoneInquirySettingReq(
        // 电话问诊金额
        var phoneInquiryFee: Int = 50,
        //是否接受电话问诊
        var phoneInquiryStatus: Boolean = false,
        val phoneOff:Boolean = false,
        // 电话问诊时长
        val phoneTime: Int =10
        )

    data class PhysicianLicense(
        var images: List<Image>,
        var number: String = "",
        var validDate: String = ""
    )
    data class PhysicianCertificate(
        var images: List<Image>,
        var number: String = "",
        var validDate: String = ""
    )


    data class PatientInfo(val patientId: String)

    /**
     * An orderNo left at 0 is still sent.
     */
    data class PreDetailReq(
        var orderNo:Long=0L
    )

    //删除我的话术请求实体
    data class PhraseDeleteReq(
        var contentId: Long
    )

    /**
     * One entry per phrase; contentId names the phrase and sort gives its new position.
     */
    data class PhraseSort(
        var contentId: Long,
        var sort: Int
    )

    data class PhraseSortReq(
        var replySortList: List<PhraseSort>
    )
}
