/*
 * Lets the doctor choose how the consultation fee is set. The fixed button shows the insurance
 * fee, or initFee when that fee is negative, and the custom button asks for at least initFee. The
 * init block writes explanatory text with the fee phrase in red and initFee inserted into both
 * messages. The chosen option is kept in type and handed to onBasicInterface.onSuccess, either by
 * the confirm button or at once by the custom button. The window is docked at the bottom across
 * the full display width.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogServiceFeeSettingBinding

class ServiceFeeSettingDialog(
    context: Context,
    private val insuranceDiagnosisFee: Int,
    private val initFee: Int = 25,
    onInterface: OnBasicInterface
) : BaseDialog<DialogServiceFeeSettingBinding>(context, R.style.BaseDialog, onInterface) {

    init {
        SpanUtils.with(mBinding.tvText)
            .append("根据医保规定，互联网复诊需")
            .append("收取诊查费")
            .setForegroundColor(Color.parseColor("#FF4D4D"))
            .append("，单次金额为${initFee}元（当日有效）。不同医保类型按对应比例报销。")
            .create()

        SpanUtils.with(mBinding.tvTipText)
            .append("若您设置的诊金 >${initFee}元，超出${initFee}元的部分将自动转为现金自费")
            .create()
    }

    override fun initViews() {
        super.initViews()

        // A negative insuranceDiagnosisFee counts as not set: -1 shows "25" with the default
        // initFee, while 30 shows "30".
        mBinding.tvBtn13y.text = if (insuranceDiagnosisFee < 0) {
            initFee.toString()
        } else {
            insuranceDiagnosisFee.toString()
        }

        mBinding.tvBtnCustom.text = "自定义（需 ≥ ${initFee}元）"

        // Only restyles the two buttons and records type 1; nothing is reported until confirm is
        // tapped.
        mBinding.tvBtn13y.setOnClickListener {
            type = 1
            mBinding.tvBtn13y.setBackgroundResource(R.drawable.bg_white_stk_ff4d4d_r25)
            mBinding.tvBtnCustom.setBackgroundResource(R.drawable.bg_white_srk_bdbfc4_r25)

            mBinding.tvBtn13y.setTextColor(Color.parseColor("#FF4D4D"))
            mBinding.tvBtnCustom.setTextColor(Color.parseColor("#313131"))
        }

        // Unlike the fixed option, choosing custom reports type 2 and closes at once, so the
        // restyling is visible only until dismiss.
        mBinding.tvBtnCustom.setOnClickListener {
            type = 2
            mBinding.tvBtn13y.setBackgroundResource(R.drawable.bg_white_srk_bdbfc4_r25)
            mBinding.tvBtnCustom.setBackgroundResource(R.drawable.bg_white_stk_ff4d4d_r25)

            mBinding.tvBtn13y.setTextColor(Color.parseColor("#313131"))
            mBinding.tvBtnCustom.setTextColor(Color.parseColor("#FF4D4D"))

            onBasicInterface.onSuccess(type)
            dismiss()
        }

        // Reports whatever type currently holds, which is 1 if no button was tapped.
        mBinding.tvConfirm.setOnClickListener {
            onBasicInterface.onSuccess(type)
            dismiss()
        }

    }

    /**
     * Selection code, 1 for the fixed fee and 2 for a custom fee, read by the confirm handler.
     */
    var type = 1

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_centre)

        val windowMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(windowMetrics)
        // Multiplying by 100 / 100 keeps the full display width.
        val width = windowMetrics.widthPixels * 100 / 100

        window.setLayout(width, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
