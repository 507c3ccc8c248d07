/*
 * Tells the doctor that once the patient pays, this charge is refunded to the patient by the same
 * route. The init block puts the formatted price and the refund item name into the message.
 * initViews makes the close icon only dismiss, and makes the confirm button dismiss and then
 * report success. onStart centres the window at 85% of the screen width.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogInsuranceConsultationRefundTipBinding
import java.text.DecimalFormat

/** 提示患者支付成功后本次费用将原路退回。 */
class InsuranceConsultationRefundTipDialog(
    context: Context,
    actualPrice: Float,
    /** 退款项名称；为空时默认图文问诊。 */
    private val refundType: String? = null,
    onBasicInterface: OnBasicInterface
) : BaseDialog<DialogInsuranceConsultationRefundTipBinding>(
    context, R.style.BaseDialog, onBasicInterface
) {

    init {
        // Up to two decimals with trailing zeros dropped: 30f shows "30" and 12.5f shows "12.5".
        val price = DecimalFormat("0.##").format(actualPrice)
        // A null, empty or whitespace-only name falls back to the default item name.
        val name = refundType?.takeIf { it.isNotBlank() } ?: "图文问诊"
        mBinding.tvContent.text = "温馨提示：患者支付成功后，本次${name}${price}元将自动原路退回给患者。"
    }

    override fun initViews() {
        super.initViews()
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvConfirm.setOnClickListener {
            // Here the dialog closes before the callback runs, and Unit is passed as the value.
            dismiss()
            onBasicInterface.onSuccess(Unit)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window ?: return
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        val horizontalMargin = dm.widthPixels * 85 / 100
        dialogWindow.setLayout(horizontalMargin, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
