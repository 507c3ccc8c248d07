/*
 * Displays a centred maintenance notice that cannot be dismissed by tapping outside it. Confirm
 * calls the OnBasicInterface passed to the base constructor and then closes, while cancel only
 * closes.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogSystemMaintenanceTipBinding

/**
 * 系统维护提示框
 */
class SystemMaintenanceTipDialog : BaseDialog<DialogSystemMaintenanceTipBinding> {

    constructor(context: Context, obi: OnBasicInterface):super(context, R.style.BaseDialog,obi)
    init {
        setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        super.initData()
        mBinding.tvConfirm.setOnClickListener {
            // The callback fires before dismiss, and only from confirm.
            onBasicInterface.onSuccess()
            dismiss()
        }

        mBinding.tvCancel.setOnClickListener { dismiss() }
    }

    //在onStart中配置窗口参数
    override fun onStart() {
        super.onStart()
        val dialogWindow: Window = window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        // Sets the width to 80% using integer math; a 1080 px screen gives (1080 × 80) / 100 = 864
        // px.
        val width = 80
        // 宽度为屏幕宽度的80%
        dialogWindow.setLayout((dm.widthPixels * width) / 100, dialogWindow.attributes.height)

        // 设置透明背景（如果有圆角）
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
