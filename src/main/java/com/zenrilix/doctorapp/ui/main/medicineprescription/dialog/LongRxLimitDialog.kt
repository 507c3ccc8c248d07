/*
 * Shows the long-prescription limit dialog built from a LongRxLimitDialogModel, offering to
 * continue at self-pay, adjust the dosage, or optionally apply to open. initViews fills the tips
 * and drug list from the model, hides blank tips, and picks the bottom tip colour by rule type.
 * Each button dismisses before running its callback. onStart centres the window at 80% of the
 * display width and skips styling when no window exists.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogLongRxLimitBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.LongRxLimitDialogModel
import com.zenrilix.doctorapp.ui.main.medicineprescription.LongRxLimitHelper

/**
 * 长处方限制弹窗
 *
 */
class LongRxLimitDialog(
    context: Context,
    private val dialogModel: LongRxLimitDialogModel,
    private val onContinueSelfPay: () -> Unit,
    private val onAdjustDosage: () -> Unit,
    private val onApplyOpen: (() -> Unit)? = null
) :BaseDialog<DialogLongRxLimitBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        // Builds a two-line label with the first line at the 16sp dimension and the second at
        // 14sp, both converted to pixels and truncated; any exception falls back to the same text
        // without sizing.
        try {//带字体大小的文字
            val b16: Float = context.getResources().getDimension(R.dimen.textSize_16sp)
            val b14: Float = context.getResources().getDimension(R.dimen.textSize_14sp)
            SpanUtils.with(mBinding.tvContinue)
                .append("继续开方") //正常16sp
                .setFontSize(b16.toInt())
                .append("\n(自费支付)")
                .setFontSize(b14.toInt())
                .create()
        } catch (e:Exception ){
            mBinding.tvContinue.setText("继续开方\n(自费支付)")
        }
        mBinding.tvTopTip.text = dialogModel.topTip
        mBinding.tvTopTip.visibility = if (dialogModel.topTip.isBlank()) View.GONE else View.VISIBLE
        mBinding.tvDrugList.text = LongRxLimitHelper.buildDrugDisplayContent(dialogModel.drugs)
        mBinding.tvBottomTip.text = dialogModel.bottomTip
        // RULE_2 gets one colour, and every other type, including unknown ones, gets the other.
        mBinding.tvBottomTip.setTextColor(android.graphics.Color.parseColor(if (dialogModel.type == LongRxLimitHelper.RULE_2) "#FF9E3D" else "#FF4D4D"))
        mBinding.tvBottomTip.visibility = if (dialogModel.bottomTip.isBlank()) View.GONE else View.VISIBLE
        // Both conditions are needed, so a model that allows applying still hides the button when
        // no callback was passed.
        mBinding.tvApplyOpen.visibility = if (dialogModel.allowApplyOpen && onApplyOpen != null) View.VISIBLE else View.GONE

        mBinding.tvContinue.setOnClickListener {
            dismiss(); onContinueSelfPay()
        }
        mBinding.tvAdjustment.setOnClickListener {
            dismiss(); onAdjustDosage()
        }
        mBinding.tvApplyOpen.setOnClickListener {
            dismiss(); onApplyOpen?.invoke()
        }
        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        val w = window ?: return
        w.setGravity(Gravity.CENTER)
        w.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        w.windowManager.defaultDisplay.getMetrics(dm)
        w.setLayout(dm.widthPixels * 80 / 100, w.attributes.height)
        w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
