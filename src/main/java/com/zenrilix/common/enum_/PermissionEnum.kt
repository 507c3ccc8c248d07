/*
 * Enumerates four permission kinds (storage, phone, camera, microphone) as tags.
 */
package com.zenrilix.common.enum_

/**
 * 权限 工具枚举
 */
enum class PermissionEnum {
    STORAGE,
    PHONE,
    CAMERA,
    MICROPHONE
}
