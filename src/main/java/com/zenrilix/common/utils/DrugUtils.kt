/*
 * Prescription helpers that estimate how many days a dispensed quantity lasts, from a frequency
 * text such as "每8小时1次" and a per-dose amount. Others find the first drug above its
 * per-prescription limit and build the limit message. calculateDosageDays relies on
 * parseSingleFrequency for unit, interval and count, and generic providers let callers pass any
 * record type.
 */
package com.zenrilix.common.utils

import com.zenrilix.common.extensions.getOrZero
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData.DrugInfoListDTO
import com.zenrilix.common.network.entiry.prescription.RecordsBean

object DrugUtils {

    private const val TAG = "DrugUtils"

    /**
     * 计算多少天
     *
     * 总数 ÷ 每天用量 = 天数
     */
    @JvmStatic
    fun <T> calculateDosageDays(
        source: T,
        amountPerSkuProvider: (T) -> Int,
        numberProvider: (T) -> Int,
        usageFrequencyProvider: (T) -> String?,
        usageDosageProvider: (T) -> String?
    ): Int {
        val amountPerSku = amountPerSkuProvider(source)
        val number = numberProvider(source)
        val usageFrequency = usageFrequencyProvider(source).orEmpty()
        val usageDosage = usageDosageProvider(source).orEmpty()

        // An unmatched frequency or a non-numeric dosage gives 0 days.
        val parsed = parseSingleFrequency(usageFrequency) ?: return 0
        val (_, unitCount, frequency) = parsed
        val dosageValue = usageDosage.toDoubleOrNull() ?: return 0
        // The value named days below is the amount used per day: "每8小时1次" with dosage 2 gives 24 /
        // 8 × 1 × 2 = 6, and weeks and months divide by 7 and 30.
        val totalNumbers = (number * amountPerSku)

        // 换算为每天用量
        val days = when (parsed.first) {
            "小时" -> 24 / unitCount * frequency * dosageValue
            "天", "日" -> 1 / unitCount * frequency * dosageValue
            "周" -> 1 / unitCount * frequency * dosageValue / 7
            "月" -> 1 / unitCount * frequency * dosageValue / 30
            else -> return 0
        }

        if (days <= 0) return 0
        val result = totalNumbers / days
        // Anything under one day, including a zero total, becomes 1; otherwise it truncates, e.g.
        // 30 units at 6 a day gives 5, at 7 a day 4.
        return if (result < 1) 1 else result.toInt()
    }

    /**
     * 解析发药频次 单次
     */
    @JvmStatic
    fun parseSingleFrequency(frequency: String): Triple<String, Double, Double>? {
        // The whole string must match, with ASCII digits only, so "每日3次" matches and "每日一次" does
        // not.
        val regex = Regex("""^每?(\d+)?(小时|日|天|周|月)\D*(\d+)次$""")
        val matchResult = regex.find(frequency) ?: return null

        // A missing interval counts as 1: "每日3次" gives ("日", 1.0, 3.0).
        val value = matchResult.groupValues[1].ifEmpty { "1" }.toDouble()
        val unit = matchResult.groupValues[2]
        val count = matchResult.groupValues[3].toDouble()

        return Triple(unit, value, count)
    }


    /**
     * 检查药品列表中是否存在超限
     */
    @JvmStatic
    fun checkRxUpperLimit(drugList: List<DrugInfoListDTO>?): OverLimitResult {
        // Stops at the first drug over its limit. A null or empty list counts as not over, and a
        // limit that getOrZero maps to 0 means no limit.
        if (!drugList.isNullOrEmpty()) {
            for (drugAmountInfo in drugList) {
                if (drugAmountInfo.rxUpperLimit.getOrZero() != 0
                    && drugAmountInfo.amount > drugAmountInfo.rxUpperLimit
                ) {
                    return OverLimitResult(true, drugAmountInfo)
                }
            }
        }
        return OverLimitResult(false)
    }

    /**
     * Same scan, but compares number on any RecordsBean subtype and returns the caller's own type.
     */
    @JvmStatic
    fun <T : RecordsBean> checkRxUpperLimit_2(drugList: List<T>?): OverUpperLimitResult<T> {
        if (!drugList.isNullOrEmpty()) {
            for (drugAmountInfo in drugList) {
                if (drugAmountInfo.rxUpperLimit.getOrZero() != 0
                    && drugAmountInfo.number > drugAmountInfo.rxUpperLimit
                ) {
                    return OverUpperLimitResult(true, drugAmountInfo)
                }
            }
        }
        return OverUpperLimitResult(false)
    }

    /**
     * 超限处理
     */
    @JvmStatic
    fun <T> handleOverLimit(result: T,
                            spuNameProvider: (T) -> String?,
                            rxUpperProvider: (T) -> Int?,
                            skuProvider: (T) -> String?): String?{
        // Kotlin writes a null part as the text "null", so the result is never null.
        return spuNameProvider(result) +
                " 单张处方限购" +
                rxUpperProvider(result) +
                " " +
                skuProvider(result)
    }

    data class OverLimitResult(val isOverLimit: Boolean, val overLimitDrug: DrugInfoListDTO? = null)

    data class OverUpperLimitResult<T>(val isOverLimit: Boolean, val overLimitDrug: T? = null)
}
