/*
 * Names the review states of a doctor's certification: initial, applying, awaiting review, passed
 * and rejected.
 */
package com.zenrilix.common.network.entiry.doctor

enum class DoctorCertSateEnum {

    /**
     * 待审核
     */
    CERT_WAIT,

    /**
     * 审核不通过
     */
    CERT_NO_PASS,

    /**
     * 审核通过
     */
    CERT_PASS,

    /**
     * 正在申请
     */
    CERT_IN,

    /**
     * 初始化
     */
    CERT_INIT
}
