package com.zenrilix.common.network.entiry

import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription

class BasicRequest {


    data class PrescriptionNoReq(
        var prescriptionNo: Long = 0
    )



    /**
     * Both paging fields default to page 1 of 10 but stay nullable, so callers may send null
     * explicitly.
     */
    data class PreLiveListReq(
        var pageIndex: Int? = 1,
        var pageSize: Int? = 10
    )

    data class PreParamReq @JvmOverloads constructor(
        val pageIndex: Int,
        val pageSize: Int,
        val patientId: String? = null,
        val status: List<Int>? = null,
        val timeColumn: String? = null,
        val drInfoKeyword: String? = null,
        val edTime: String? = null,
        val stTime: String? = null,
        val ptInfoKeyword: String? = null
    )
    /**
     * prescriptionNo has no default, so it must always be passed, though null is allowed. Java
     * overloads therefore cover only the trailing remark, dialectic and drugUsageDosage.
     */
    data class PreTemplateReq @JvmOverloads constructor(
        val drugType: Int,
        val drugs: List<DrugItem>,
        val prescriptionName: String,
        val clinicalDiagnosis:String  = "",
        val prescriptionNo:Long?,
        val remark: String? = "",
        val dialectic: String? = "",
        val drugUsageDosage: HerbsPrescription.DrugUsageDosageItem? = null,
    )
    data class PreParam(var param: String? = "")

}
