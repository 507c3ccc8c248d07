/*
 * Names the route a generated prescription leads to or comes from: home only, buying medicine,
 * prescription or order list, switching, editing, preparing, or returning from a consultation.
 */
package com.zenrilix.common.network.entiry.prescription

enum class PrescribingBus {

    /**
     * 普通的，处方生成地址只有首页，无其他参数
     */
    NORMAL,

    /**
     * 处方生成的地址为购药
     */
    BUY_MEDICINE,

    /**
     * 处方生成的地址为处方列表
     */
    RECIPE_PRESCRIBING,

    /**
     * 处方生成的地址为订单列表
     */
    ORDER_PRESCRIBING,

    /**
     * 处方生成地址为切换
     */
    SWITCH_PRESCRIBING,

    /**
     * 编辑处方
     */
    EDIT_PRESCRIBING,

    /**
     * 处方生成后返回准备
     */
    PREPARE_PRESCRIBING,

    /**
     * 从会诊结束返回处方生成页面
     */
    CONSULTATION_PRESCRIBING
}
