/*
 * Shows a confirm-or-cancel prompt whose text comes only from its layout. initViews wires cancel
 * to dismiss, and confirm to dismiss and then call onSuccess with an empty string. onStart centres
 * the window and sets its width to 80% of the screen.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogReplaceHerbsTipBinding

class ReplacePreTipDialog(context: Context, onBasicInterface: OnBasicInterface):
    BaseDialog<DialogReplaceHerbsTipBinding>(context, R.style.BaseDialog, onBasicInterface) {

    override fun initViews() {
        super.initViews()
        mBinding.tvCancel.setOnClickListener { v ->  dismiss() }
        mBinding.tvConfirm.setOnClickListener { v ->
            dismiss()
            onBasicInterface.onSuccess("")
        }
    }

    override fun onStart() {
        super.onStart()

        // The !! throws if window is null instead of skipping the layout step.
        val dialogWindow = window!!
        dialogWindow.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.dialog_centre) // 添加动画
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics) // 获取屏幕宽、高用
            // The 80% width uses integer math, so 720 px becomes 576 px.
            setLayout(metrics.widthPixels * 80 / 100, attributes.height) // 宽度设置为屏幕的0.8
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
