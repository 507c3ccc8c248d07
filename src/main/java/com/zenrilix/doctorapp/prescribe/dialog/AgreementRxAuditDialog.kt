/*
 * Collects a written reason and a checkbox choice in a centered dialog, then hands both back as
 * one AgreementRxAuditResult through the listener given to the constructor. initViews wires a live
 * length counter, the confirm check and the two close buttons, and onStart sizes the window each
 * time the dialog starts. Only a non-empty reason reaches onSuccess, while close and cancel just
 * dismiss with no callback.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogAgreementRxAuditBinding

class AgreementRxAuditDialog(context: Context, OnBasicInterface: OnBasicInterface) :
    BaseDialog<DialogAgreementRxAuditBinding>(context, R.style.Base1Dialog,OnBasicInterface) {

    companion object {
        private const val MAX_REASON_LENGTH = 300
    }

    override fun initViews() {
        super.initViews()
        // The checkbox starts ticked, so a user who never touches it sends needMedicalRecord =
        // true.
        mBinding.cbNeedMedicalRecord.isChecked = true
        mBinding.tvCount.text = "0/$MAX_REASON_LENGTH"
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, so the label follows the text length, e.g. 12 characters
                // show "12/300"; a null sequence counts as 0.
                mBinding.tvCount.text = "${s?.length ?: 0}/$MAX_REASON_LENGTH"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mBinding.tvConfirm.setOnClickListener {
            val content = mBinding.etContent.text.toString()
            // Empty means zero characters, so text made only of spaces passes this check and is
            // sent as typed.
            if (content.isEmpty()) {
                ToastUtils.showShort("请填写拒绝开方原因")
                return@setOnClickListener
            }
            onBasicInterface.onSuccess(
                AgreementRxAuditResult(
                    auditDesc = content,
                    needMedicalRecord = mBinding.cbNeedMedicalRecord.isChecked
                )
            )
            dismiss()
        }

        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        val lp = window.attributes
        // Integer math, e.g. a 1080 px wide display gives 1080 * 92 / 100 = 993 px; the height is
        // left as the window already has it.
        lp.width = metrics.widthPixels * 92 / 100
        window.setLayout(lp.width, lp.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
