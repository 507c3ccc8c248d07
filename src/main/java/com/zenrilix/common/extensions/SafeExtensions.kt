package com.zenrilix.common.extensions

// Boolean
val Boolean?.orFalse: Boolean get() = this ?: false
val Boolean?.orTrue: Boolean get() = this ?: true

// Int
val Int?.orZero: Int get() = this ?: 0

// Double
val Double?.orZero: Double get() = this ?: 0.0

// Float
val Float?.orZero: Float get() = this ?: 0F

// Long
val Long?.orZero: Long get() = this ?: 0L

/**
 * string 转 Int 安全扩展，防止崩溃
 */
val String?.toIntSafe: Int get() = this?.toDoubleOrNull()?.toInt() ?: 0

/**
 * string 转 Double 安全扩展，防止崩溃
 */
val String?.toDoubleSafe: Double get() = this?.toDoubleOrNull() ?: 0.0

/**
 * string 转 Float 安全扩展，防止崩溃
 */
val String?.toFloatSafe: Float get() = this?.toFloatOrNull() ?: 0.0f

/**
 * string 非空 安全扩展，防止崩溃
 */
val String?.orEmptySafe: String get() = this ?: ""
