/*
 * Prompts the doctor to open a phone service (bus 1) or a video service (bus 2). The constructor
 * fills the title and body for that case and wires the buttons. onStart centres the window
 * vertically at 85% of its attribute width, on a transparent background. The start button closes
 * the dialog and then opens the matching settings screen.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.databinding.DialogDepartmentUpdateTipBinding
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.PhoneInquirySettingActivity
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.VideoInquirySettingActivity

// 科室信息更新
class DepartmentUpdateTipDialog(context: Context, bus: Int) : BaseDialog<DialogDepartmentUpdateTipBinding>(context, R.style.BaseDialog) {
    companion object {
        private const val TAG = "DepartmentUpdateTipDialog"
    }

    /**
     * This runs at construction, so the text and listeners are set before the dialog is shown. Any
     * bus other than 1 or 2 keeps the layout's own title and body, and the start button then only
     * dismisses.
     */
    init {
        when (bus) {
            1 -> {
                // doctorText is given both the 问诊 and the 咨询 wording of the same sentence and
                // returns the one to display.
                mBinding.tvTitle.text = InquiryCopyUtil.doctorText("开通电话问诊服务", "开通电话咨询服务")
                mBinding.tvContent.text = InquiryCopyUtil.doctorText("开通后，患者向您支付电话问诊费即可预约您的电话问诊服务，交流更方便","开通后，患者向您支付电话咨询费即可预约您的电话咨询服务，交流更方便")
            }
            2 -> {
                mBinding.tvTitle.text = InquiryCopyUtil.doctorText("开通视频问诊服务", "开通视频咨询服务")
                mBinding.tvContent.text = InquiryCopyUtil.doctorText("开通后，患者向您支付视频问诊费即可预约您的视频问诊服务，交流更方便","开通后，患者向您支付视频咨询费即可预约您的视频咨询服务，交流更方便")
            }
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvStart.setOnClickListener {
            // The dialog is dismissed first, so it is gone before the settings activity starts
            // from mContext.
            dismiss()
            when(bus) {
                1 -> {
                    mContext.startActivity(Intent(mContext, PhoneInquirySettingActivity::class.java))
                }
                2 -> {
                    mContext.startActivity(Intent(mContext, VideoInquirySettingActivity::class.java))
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.CENTER_VERTICAL)
        window.setWindowAnimations(R.style.dialog_centre) //动画效果

        //获取宽高
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The width is divided by 100 before it is multiplied, so integer division drops the
        // remainder: 1080 gives 10 * 85 = 850, not 918.
        window.setLayout(((window.attributes.width) / 100) * 85,
            window.attributes.height)

        //背景透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
