/*
 * Asks the doctor to confirm an action on a pre-prescription and reports a yes through
 * onBasicInterface.onSuccess(). The question depends on busId. Both buttons are wired in init, and
 * onStart centres the window at 80% of the screen width.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogPreDoctorTipsBinding

class PrePatientTipsDialog(context: Context, busId: Int, onBasicInterface: OnBasicInterface):
    BaseDialog<DialogPreDoctorTipsBinding>(context, R.style.BaseDialog, onBasicInterface) {

    init {
        // busId 0 asks to void the pre-prescription. Any other value passes two wordings to
        // InquiryCopyUtil.doctorText and shows the text it returns.
        if (busId == 0) {
            mBinding.tvContent.text = "确认作废此条预处方吗？"
        } else {
            mBinding.tvContent.text = InquiryCopyUtil.doctorText(
                "将提醒患者完成复诊信息收集，是否确认？",
                "将提醒患者完成用药信息收集，是否确认？"
            )
        }
        // The callback runs before dismiss, so it fires while the dialog is still showing. Cancel
        // closes the dialog without calling back.
        mBinding.tvConfirm.setOnClickListener { v ->
            onBasicInterface.onSuccess()
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener { v ->
            dismiss()
        }
    }

    override fun initViews() {
        super.initViews()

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
