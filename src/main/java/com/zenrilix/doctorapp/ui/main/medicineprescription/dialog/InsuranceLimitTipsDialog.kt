/*
 * Shows a centred confirmation dialog that lists the prescribed items falling outside the
 * patient's earlier diagnoses and asks whether to contact the patient to upload records. initViews
 * joins the list into highlighted text and wires the three buttons. Only the contact button
 * reports back: it dismisses and then calls onSuccess, while cancel and close only dismiss.
 * onStart sizes the window to 80% of the display width.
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
import com.zenrilix.doctorapp.databinding.DialogInsuranceLimitTipsBinding

class InsuranceLimitTipsDialog(context: Context, nonDiagnosis: MutableList<String>, onBasicInterface: OnBasicInterface) :
    BaseDialog<DialogInsuranceLimitTipsBinding>(context, R.style.BaseDialog, onBasicInterface) {
    /**
     * Holds the constructor's list reference itself, not a copy.
     */
    private var nonDiagnosis = mutableListOf<String>()

    init { this.nonDiagnosis = nonDiagnosis }

    override fun initViews() {
        super.initViews()

        // Joins entries with the 、 separator and adds none after the last, so [A, B, C] gives
        // A、B、C; an empty list leaves the highlighted span empty.
        val builder = StringBuilder()
        for (index in nonDiagnosis.indices){
            if (index == nonDiagnosis.size -1 ){
                builder.append(nonDiagnosis[index])
            }else{
                builder.append(nonDiagnosis[index])
                builder.append("、")
            }
        }
        SpanUtils.with(mBinding.tvContent)
            .append("您开具的处方中 ")
            .append(builder.toString()).setForegroundColor(Color.parseColor("#FF4D4D"))
            .append(" 未在患者既往诊断范围内。\n根据复诊开方要求，需患者上传线下病历后方可继续操作。是否联系患者上传病历？")
            .create()

        mBinding.tvToContactPatient.setOnClickListener {
            dismiss()
            onBasicInterface.onSuccess()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre) // 添加动画
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Width is 80% of the display in pixels using integer math, so 1080 gives 864; height
        // keeps the current layout value.
        window.setLayout(dm.widthPixels * 80 / 100, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
