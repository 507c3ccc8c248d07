/*
 * Shows a centred service-time prompt with a close button and a set-now button, using the
 * OnBasicInterface passed through to BaseDialog. initViews wires both buttons, and onStart narrows
 * the window to 80% of its attribute width over a transparent background.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.R
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogSettingServiceTimeBinding

/**
 * @Description: 服务时间设置弹窗
 */
class SettingServiceTimeDialog(context: Context, onBasicInterface: OnBasicInterface) :
    BaseDialog<DialogSettingServiceTimeBinding>(context, R.style.BaseDialog, onBasicInterface) {


    override fun initViews() {
        super.initViews()
        mBinding.apply {
            // Closing only dismisses; no callback is made.
            ivClose.setOnClickListener {
                dismiss()
            }
            //立即设置
            ivNowSetting.setOnClickListener {
                // Dismisses before reporting true, unlike SaveTipDialog, which calls back first.
                dismiss()
                onBasicInterface.onSuccess(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER_VERTICAL)
        window.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        //获取当前Activity界面的宽度
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Uses the same integer scaling as SaveTipDialog; here a width of 1080 gives 10 and then
        // 800.
        window.setLayout(window.attributes.width / 100 * 80, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
