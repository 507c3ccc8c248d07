package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.RecordsBean

/**
 * 长处方被限制的药品信息弹窗需要的参数
 *
 * @property type 类型
 * @property drugs 被限制的药品列表
 * @property topTip 弹窗顶部提示
 * @property bottomTip 弹窗底部提示
 * @property allowApplyOpen 是否展示一键点评申请长处方资格按钮
 */
data class LongRxLimitDialogModel(
  val type: Int,
  val drugs: List<RecordsBean>,
  val topTip: String = "",
  val bottomTip: String = "",
  // 是否展示一键点评申请长处方资格
  val allowApplyOpen: Boolean = false
)
