/*
 * Shows a centered dialog telling the doctor that the named special outpatient reimbursement
 * disease has no matching diagnosis yet. The add button calls onLineOne and the confirm button
 * calls onLineTw0, and each then dismisses the dialog. The close icon dismisses the dialog without
 * calling back.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.api.OnTowSelectInterface
import com.zenrilix.common.databinding.DialogChronicAddBinding
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R

class ChronicAddTipDialog(
    context: Context,
    chronicName: String,
    private val callBack: OnTowSelectInterface
) :
    BaseDialog<DialogChronicAddBinding>(context, style = R.style.BaseDialog) {

    init {
        mBinding.tvContent.text = "当前门特报销病种“$chronicName”尚未添加诊断，请添加对应诊断。"
        mBinding.tvAddChronic.text = "添加“${chronicName}“诊断"
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvAddChronic.setOnClickListener {
            callBack.onLineOne()
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            callBack.onLineTw0()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // If there is no window, the layout step is skipped instead of throwing.
        val window = window ?: return
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre) //设置窗口弹出动画
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // 80% of the display width, e.g. 1080 px becomes 864 px, with the current height kept.
        window.setLayout(dm.widthPixels * 80 / 100, window.attributes.height) //设置窗口宽度
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //设置窗口背景
    }
}
