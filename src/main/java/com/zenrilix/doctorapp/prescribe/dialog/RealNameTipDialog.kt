/*
 * Warns that the patient has not finished real-name verification and lets the doctor go ahead
 * anyway. bus selects the message and the button label. Confirm closes the dialog and then calls
 * onSuccess with an empty string, while the close icon only dismisses. onStart centres the window
 * at 80% of the screen width.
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
import com.zenrilix.doctorapp.databinding.DialogRealnameTipBinding

class RealNameTipDialog(context: Context, bus: Int, onBasicInterface: OnBasicInterface):
    BaseDialog<DialogRealnameTipBinding>(context, R.style.BaseDialog, onBasicInterface){

    init {
        // Value 1 is for a prescription and 2 is for an examination request. Other values keep the
        // layout's default texts.
        when (bus) {
            1 -> {
                mBinding.tvContent.text = "患者还未实名，您可以选择先开处方，患者实名后即可以使用处方购药，是否要先开处方?"
                mBinding.tvConfirm.text = "确认，去开方"
            }
            2 -> {
                mBinding.tvContent.text = "患者还未实名，您可以选择先开检查申请单，患者实名后即可以使用，是否要先开检查申请单?"
                mBinding.tvConfirm.text = "确认"
            }
        }

        mBinding.ivClose.setOnClickListener { v -> dismiss() }
        // The dialog dismisses before calling back with an empty string. The caller gets no call
        // when the user closes it with the icon.
        mBinding.tvConfirm.setOnClickListener { v ->
            dismiss()
            onBasicInterface.onSuccess("")
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onStart() {
        super.onStart()

        val dialogWindow = window!!

        dialogWindow.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.dialog_centre) // 添加动画
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics) // 获取屏幕宽、高用
            setLayout(metrics.widthPixels * 80 / 100, attributes.height) // 宽度设置为屏幕的0.8
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }
}
