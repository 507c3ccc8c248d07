package com.zenrilix.common.network.entiry.doctor

/**
 * Chooses which example image a screen shows; URL_IMAGE is the one case that loads from a URL
 * instead of a fixed example.
 */
enum class ShowImageEnum {

    /**
     * 头像 示例图片
     */
    HEAD_EXAMPLE_IMAGE,

    /**
     * 信息填写 "示例图片"
     */
    INFO_EXAMPLE_IMAGE,

    /**
     * 注册问题 "示例图片"
     */
    REG_EXAMPLE_IMAGE,

    /**
     * 医师资格证第一页 示例图片
     */
    PHYSICIAN_CERTIFICATE_FIRST_EXAMPLE,

    /**
     * 医师资格证第二页 示例图片
     */
    PHYSICIAN_CERTIFICATE_SECOND_EXAMPLE,

    /**
     * 身份证正面 示例图片
     */
    ID_CARD_FRONT_EXAMPLE,

    /**
     * 身份证背面 示例图片
     */
    ID_CARD_BACK_EXAMPLE,

    /**
     * 欢迎 示例图片
     */
    WELCOME_EXAMPLE_IMAGE,

    /**
     * 其他类型
     */
    OTHER_IMAGE,

    /**
     * 强制使用url地址显示图片
     */
    URL_IMAGE

}
