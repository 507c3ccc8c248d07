package com.zenrilix.common.network.entiry

class BasicRequest {
    /**
     * Both ids default to 0 when omitted.
     */
    data class DrPtItem(var doctorId: Long = 0, var patientId: Long = 0,) {}

    data class DosageInfo(var doseType: Int, var doseName: String, var isSelect: Boolean = false)

    data class DrugInfo(var count: Int = 0, var specCode: String = "")

    data class DrugCommit @JvmOverloads constructor(
        val addDrugList: List<BasicRequest.AddDrug>,
        val doctorId: Long? = null,
        val patientId: Long? = null,
    )
    data class DrugDemandReq @JvmOverloads constructor(
        var type: Int = 0,
        val productName: String = "",
        var productSpu: String = "",
        var source:String? = null ,
    )

    data class DrugCollocationReq(
        var specCodeList: MutableList<String> = mutableListOf(),
        var doctorId: Long? = null,
    )

    /**
     * pageIndex defaults to 1, so paging starts at 1 rather than 0; each page holds 20 items
     * unless pageSize is given.
     */
    data class DrGroupMessagePageReq @JvmOverloads constructor(
        val groupId:String,
        val pageIndex: Int = 1,
        val pageSize: Int = 20,
    )

    data class DoctorStandardReq(
        val clinicalDiagnosisList: MutableList<String>,
        val dialecticList: MutableList<String>,
    )
}
