package com.zenrilix.common.network.entiry

class BasicRequest {






    data class ServiceTimeList(var serviceTimeList: MutableList<String>)

    data class SpecCode(val specCode: String)

    /**
     * Only allPatient is required; every other field defaults to null, so a caller sets just the
     * target and content fields it needs.
     */
    data class SendPropagandaReq(
        val allPatient:Boolean,
        val fromId:Long? = null,
        val patientEduId:Long? = null,
        val patientIds:List<Long>? = null,
        val specDoctorId:Long? = null,
        var patientEduIdList:MutableList<String>? = null,
        val doctorGroupIds:Long? = null
    )

    data class SetReceptionStatusReq(val online:Boolean)

    /**
     * streamName defaults to an empty string, not null.
     */
    data class StartLiveReq(var streamName:String? = "")
    data class StartLiveNoPreReq(var liveTitle:String? = "")
    data class ShareLiveReq(var allPatient:Boolean,var streamName:String, val doctorGroupIdList: MutableList<Any>?=null,val patientIdList: MutableList<Any>?=null)
    data class StandardDiagnosis(
        val commonKeywords: String,
        val pageIndex: Int,
        val pageSize: Int,
        var drugType: Int = 1,
        var discussType: Int = 2
    )

    data class StandardDiagnosisItem(
        val diagnosisCode: String,
        val diagnosisName: String,
        val discussType: Int
    )
}
