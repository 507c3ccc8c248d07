/*
 * Shows a read-only tip chosen by an integer code, and its only button closes it. The text is
 * picked in init, which runs after the BaseDialog constructor and so relies on mBinding being
 * ready by then. initViews wires the button, and onStart centres and sizes the window each time
 * the dialog starts.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogLookTipBinding

class LookTipDialog(context: Context, tip: Int, reason: String = ""):
    BaseDialog<DialogLookTipBinding>(context, R.style.BaseDialog) {

    init {
        // Codes 1 to 5 show fixed wording. Code 6 shows the caller's reason, which defaults to
        // empty. Any other code leaves the layout's own text in place.
        when (tip) {
            1 -> {
                mBinding.tvContent.text = "患者不可见，患者购买时，医事服务费和药材费将合并为“药方费”显示"
            }
            2 -> {
                mBinding.tvContent.text =
                        "设置不可见，则患者购买前仅能看到部分药材，购买后才能看到所有药材（无论如何设置，患者都看不到药量明细）"
            }
            3 -> {
                mBinding.tvContent.text =
                        "数据仅供参考，实际报销金额受患者的医保类型，参保状态等影响，请以结算时报销为准"
            }
            4 -> {
                mBinding.tvContent.text =
                        "单独使用时不予报销，且全部由这些药材组成的处方也不予报销"
            }
            5 -> {
                mBinding.tvContent.text = InquiryCopyUtil.doctorText(
                    "此状态仅关联是否在线接诊专科医生患者的家庭用药需求。",
                    "此状态仅关联是否在线接受咨询专科医生患者的家庭用药需求。"
                )
            }
            6 -> {
                mBinding.tvContent.text = reason
            }
        }
    }
    override fun initViews() {
        super.initViews()
        mBinding.tvConfirm.setOnClickListener { dismiss() }
    }
    override fun onStart() {
        super.onStart()
        val dialogWindow = window!!
        dialogWindow.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.dialog_centre) // 添加动画
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics) // 获取屏幕宽、高用
            // The width uses integer math, so a screen 1080 px wide gives 864 px. The height keeps
            // whatever the window attributes already hold.
            setLayout(metrics.widthPixels * 80 / 100, attributes.height) // 宽度设置为屏幕的0.8
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
