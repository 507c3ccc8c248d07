/*
 * Warns that a drug in the prescription is restricted to one sex and cannot be bought with the
 * patient's current details. The init block passes the records and patient to
 * filterFirstSexLimitDrug. When that returns a non-empty list, it writes the first drug's spuName
 * in red, followed by its sexLimit, into the content text. The adjust button calls
 * onBasicInterface.onSuccess() and dismisses, while the close icon only dismisses.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.extensions.filterFirstSexLimitDrug
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogDrugRiskBinding

class SexLimitTipsDialog(
    context: Context,
    listRecordsBean: List<RecordsBean>,
    patientBean: PatientBean.DataBean,
    onCloseInterface: OnBasicInterface
) : BaseDialog<DialogDrugRiskBinding>(context, R.style.BaseDialog, onCloseInterface) {

    init {
        // A null or empty result fails the isNotEmpty check, so the content keeps whatever the
        // layout defines. Only element 0 is shown, even when more drugs are returned.
        RecordsBean().filterFirstSexLimitDrug(
            listRecordsBean,
            patientBean
        ).takeIf { CollectionUtils.isNotEmpty(it) }?.let {
            SpanUtils.with(mBinding.tvContent)
                .append(it[0].spuName)
                .setForegroundColor(Color.parseColor("#FF4D4D"))
                .append("药品是${it[0].sexLimit}性用药，您当前的个人信息无法购买")
                .create()
        }
    }

    override fun initViews() {
        super.initViews()

        mBinding.tvAdjustment.setOnClickListener {
            onBasicInterface.onSuccess()
            dismiss()
        }

        // Closing does not notify onBasicInterface, so only the adjust path reaches the caller.
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)

        val windowMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(windowMetrics)
        // A 1080-pixel display yields 864 pixels of width, and the height keeps the current
        // attribute value.
        val width = windowMetrics.widthPixels * 80 / 100
        window.setLayout(width, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
