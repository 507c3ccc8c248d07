package com.zenrilix.common.extensions

/** The value, or 0 when it is null. */
fun Int?.getOrZero(): Int = this ?: 0

/** [value], or 0 when it is null. */
@JvmName("getOrZeroOf")
fun getOrZero(value: Int?): Int = value ?: 0

/** The value, or false when it is null. */
fun Boolean?.getOrFalse(): Boolean = this ?: false
