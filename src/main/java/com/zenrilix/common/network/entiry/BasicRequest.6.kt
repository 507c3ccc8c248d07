package com.zenrilix.common.network.entiry

/**
 * Holds no state of its own; it only namespaces request payload types such as DrugItem.
 */
class BasicRequest {

    data class DrugItem @JvmOverloads constructor(
        val amount: Int = 0,
        val name: String,
        val platformCode: String,
        val specCode: String,
        val stockEnough: Boolean? = null,
        val unitDose: Int? = null,
        val decoctionType: Int? = null,
        // 用法-用量
        var usageDosage: String? = null,
        // 用法-频次
        var usageFrequency: String? = null,
        // 用法-用药时间及方法
        var usageTimeAndMethod: String? = null,
        val stock: Int? = null,
        val appropriateDosage: Boolean? = null,
        var description: String? = null,
        var img: String? = null,
        val selling: Boolean? = null,
        val sku: String? = null,
    )
}
