/*
 * Enumerates four upload image kinds, from ID card images to live cover.
 */
package com.zenrilix.common.enum_

/**
 * 上传 工具枚举
 */
enum class UploadEnum {
    IMAGE_ID_CARD_FACE,
    IMAGE_ID_CARD_GH,
    IMAGE_DOCTOR_CERT,
    IMAGE_LIVE_COVER,
}
