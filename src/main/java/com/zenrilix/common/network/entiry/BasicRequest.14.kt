package com.zenrilix.common.network.entiry

import com.squareup.moshi.JsonClass

class BasicRequest {

    /**
     * Only this class carries a generated Moshi adapter; the other request types here rely on
     * whatever reflective or other adapter the caller configures.
     */
    @JsonClass(generateAdapter = true)
    data class RemindPatientReq(
        val prePrescriptionNo: String = ""
    )


    data class SaveClinic @JvmOverloads constructor(
        var headPortrait: Image,
        var videoIntro: VideoIntro,
        var clinicId: Long = 0,
        var doctorId: Long = 0,
        var name: String = "",
        var preview: Boolean = false,
        var registrationFee: Int = 0,
        var textIntro: String = "",
        var welcomePatient: String = ""
    )

    data class RequireItem(
        val cnt: Int,
        val specCode: String
    )
    data class RemoveUsedDrug(
        val specCode: String
    )

    /**
     * inquiryNo is required; inquiryFee and patientId stay null unless given.
     */
    data class RefundFee(
        val inquiryFee: Int? = null,
        val inquiryNo: String,
        val patientId: Long? = null
    )

    data class SavePreLiveReq(
        var liveTitle: String? = "",
        var preTime: String? = "",
        var anchorName: String? = "",
        var type: Int? = 1,
        var docUrlList: List<String>? = null,
        var preLivePicture: String? = ""
    )
}
