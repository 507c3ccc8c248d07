/*
 * Enumerates one constant per kind of image, among them ID card front and back, an extra license
 * and a video cover.
 */
package com.zenrilix.user

enum class CertImageEnum {
    IMAGE_HEAD,
    IMAGE_HEAD_PAGE,
    IMAGE_INFO_PAGE,
    IMAGE_REGISTRATION_PAGE,
    IMAGE_TITLE_PROVE,
    IMAGE_PHYSICIAN_CERTIFICATE_FIRST,
    IMAGE_PHYSICIAN_CERTIFICATE_SECOND,

    IMAGE_ID_CARD_FRONT,//(身份证 正面照片)
    IMAGE_ID_CARD_BACK,//（身份证 背面照片）
    IMAGE_EXTRA_LICENSE,// （医疗机构执业许可证）
    IMAGE_VIDEO_COVER//封面
}
