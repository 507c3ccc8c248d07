package com.zenrilix.common.network.entiry

/**
 * Holds request bodies as nested data classes, so each is referenced as BasicRequest.Name. The
 * outer class has no members of its own. Data classes give value equality and copy, so a body can
 * be changed through copy without touching the original.
 */
class BasicRequest {

    /**
     * 搜索获取建议
     * @property keyword String
     * @constructor
     */
    data class Suggest(
        val keyword: String
    )

    /**
     * 推荐供应商
     * @property specCodeList List<String>
     * @property doseType Int
     * @property pageIndex Int?
     * @property pageSize Int?
     * @property patientId String?
     * @constructor
     */
    data class SupplierListReq(
        val specCodeList: List<String>,
        val doseType: Int,
        val pageIndex: Int? = null,
        val pageSize: Int? = null,
        val patientId: String?,
    )
    /**
     * Takes only an id. A Long is used, so ids beyond the Int range are kept intact.
     */
    data class TopPropagandaReq(val id:Long)

    /**
     * 更新银行卡
     * @property accountsBank String
     * @property defaultBank Boolean
     * @property id Int
     * @property number String
     * @property bankName String
     * @constructor
     */
    data class UpdateBankCardReq @JvmOverloads constructor(
        val accountsBank:String = "",
        val defaultBank: Boolean = true,
        var id:Int = 0,
        val number:String = "",
        var bankName:String = "",
    )

    /**
     * 实名认证
     * @property adminOffice String
     * @property adminOfficeId Long
     * @property professionalTitle String
     * @property jobTitleId Long
     * @property licensedHospital String
     * @property licenseHospitalId String
     * @property name String
     * @property hospitalZoneCode Long
     * @constructor
     */
    data class UpdateDoctorInfo @JvmOverloads constructor(
        var adminOffice: String = "",
        var adminOfficeId:Long = 0L,
        var professionalTitle:String = "",
        var jobTitleId:Long = 0L,
        var licensedHospital:String = "",
        var licenseHospitalId:String = "",
        var name:String = "",
        var hospitalZoneCode:Long = 0L,
    )

}
