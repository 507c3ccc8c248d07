/*
 * Shows a centered service-fee prompt that the user can leave only through its four controls. Each
 * control stores an action code in type, reports it through onBasicInterface.onSuccess and
 * dismisses. The codes are 0 for the close icon, 1 for the tvBtn13y button, 2 for the free button
 * and 3 for the underlined go-setting link, and the caller decides what each one means.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogServiceFeeTipBinding

class ServiceFeeTipDialog(
    context: Context,
    onInterface: OnBasicInterface
) : BaseDialog<DialogServiceFeeTipBinding>(context, R.style.BaseDialog, onInterface) {

    init {
        // Back press and outside taps are both disabled, so closing the dialog through the UI
        // always produces one of the four codes.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Combines the underline flag with the existing paint flags using a bitwise or, which
        // keeps any flags already set.
        mBinding.tvGoSetting.paintFlags =
            mBinding.tvGoSetting.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun initViews() {
        super.initViews()

        mBinding.ivClose.setOnClickListener {
            type = 0
            onBasicInterface.onSuccess(type)
            dismiss()
        }

        mBinding.tvBtn13y.setOnClickListener {
            type = 1
            onBasicInterface.onSuccess(type)
            dismiss()
        }

        mBinding.tvBtnFree.setOnClickListener {
            type = 2
            onBasicInterface.onSuccess(type)
            dismiss()
        }

        mBinding.tvGoSetting.setOnClickListener {
            type = 3
            onBasicInterface.onSuccess(type)
            dismiss()
        }
    }

    /**
     * Holds the last reported code and stays 0 until a control is tapped.
     */
    var type = 0

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)

        val windowMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(windowMetrics)
        val width = windowMetrics.widthPixels * 80 / 100

        window.setLayout(width, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
