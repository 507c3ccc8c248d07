package com.zenrilix.common.network.entiry.prescription.herbs

/**
 * Only a namespace for the nested data class; it holds no state of its own. The last three fields
 * are nullable vars with defaults, so code that reads them must handle null, while stock stays
 * mutable so a held item can change.
 */
class HerbsPrescription {

    /**
     * 处方药材列表
     * */
    data class RecommendHerbsItem(
        val addedCloudPharmacy: Boolean,
        val addedOftenUseMedicine: Boolean,
        val adjustIntervalPrice: String,
        val adjustedPrice: Boolean,
        val amountPerSku: Int,
        val chronicDiseases: String,
        val clinicId: String,
        val clinicPrice: Double,
        val cloudClinicPharmacyId: String,
        val commission: String,
        val earnings: String,
        val highPrice: Float,
        val imgUrl: String,
        val insuranceFlag: Boolean,
        val lowPrice: Float,
        val platformCode: String,
        val recomPrice: Float,
        val restrictionsCaption: String,
        val restrictionsFlag: Boolean,
        val specCode: String,
        val spuCode: String,
        val spuName: String,
        var stock: Int,
        val unitDose: Int,
        // 是否限制报销,true:是   false:否
        var limitInsuPay: Boolean? = false,
        // True:是 ，false:否    是否慢病药材
        var chronicFlag: Boolean? = false,
        // 预计报销金额  "20.00"
        var expectInsuReduceMoney: String? = ""
    )
}
