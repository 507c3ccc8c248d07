package com.zenrilix.common.network.entiry.prescription.herbs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id, lowestFrequencyTime, groupName and administrationRoute lack defaults, so construction
 * must supply these four.
 */
data class HerbsPrescription(
    /** 西药列表 */
    var westernDrugList: List<WesternDrugItem> = ArrayList(),
    /** 医嘱 */
    val doctorAdvice: String? = null,
    /** 佣金单价 */
    val backFee: String? = null,
    val id: String,
    /** 最低频率时间 */
    val lowestFrequencyTime: String,
    /** 自定义字段 */
    val properties: String? = null,
    /** 处方组名 */
    val groupName: String,
    /** 已选经方 */
    var medications: SelectMedications? = null,
    /** 用药方式 */
    val administrationRoute: String,
    /** 经典方 */
    val medicinalGroupList: SelectMedicinalGroup? = null,
) {
    /**
     * Parcelize generates the Parcelable implementation, so every property type here must itself
     * be parcelable for instances to pass through a Bundle or Intent.
     */
    @Parcelize
    data class SelectHerbs(var herbsItem: List<HerbsItem> = ArrayList()) : Parcelable

    /**
     * Every field is required and non-null, with no default values.
     */
    data class WesternDrug(
        /** 给药数量 */
        val amount: Int,
        /** 西药订单说明 */
        val description: String,
        /** 平台自有分类WM-西药ZC-中成药SP-饮品HF-保健品 */
        val platformCode: String,
        /** 规格code */
        val specCode: String,
        /** 每次数量 */
        val usageDosage: Int,
        /** 每日次数 */
        val usageFrequency: String,
        /** 给药时间及方式 */
        val usageTimeAndMethod: String
    )
}
