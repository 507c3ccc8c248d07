/*
 * Formats numbers without trailing zeros. Whole values print as integers, and other values round
 * to the given number of decimals and drop trailing zeros. The nullable and String versions return
 * fallback for null or unparsable input.
 */
package com.zenrilix.common.extensions

fun Double.formatSmart(decimals: Int = 2): String {
    return if (this % 1 == 0.0) {
        this.toInt().toString()
    } else {
        // For example, 2.5 formats as 2.50 and then trims to 2.5, and 1.004 with decimals 2 gives
        // 1.00 and then 1.
        String.format("%.${decimals}f", this).trimEnd('0').trimEnd('.')
    }
}

fun Double?.formatSmart(decimals: Int = 2, fallback: String = ""): String =
    this?.formatSmart(decimals) ?: fallback

fun Float.formatSmart(decimals: Int = 2): String = this.toDouble().formatSmart(decimals)

fun Float?.formatSmart(decimals: Int = 2, fallback: String = ""): String =
    this?.toDouble()?.formatSmart(decimals) ?: fallback

fun String?.formatSmart(decimals: Int = 2, fallback: String = ""): String =
    this?.trim()?.toDoubleOrNull()?.formatSmart(decimals) ?: fallback
