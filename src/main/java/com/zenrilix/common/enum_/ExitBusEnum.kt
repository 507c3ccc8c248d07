/*
 * Enumerates two exit-bus cases, INOUT_DOCTOR_INFO and DOCTOR_CERT, as tags.
 */
package com.zenrilix.common.enum_

/**
 * 退出Bus 工具枚举
 */
enum class ExitBusEnum {
    INOUT_DOCTOR_INFO,
    DOCTOR_CERT
}
