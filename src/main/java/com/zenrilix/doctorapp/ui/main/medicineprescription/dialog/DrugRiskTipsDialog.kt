/*
 * Tells the doctor that a drug's age range excludes the current patient. The init block gets the
 * risky records for the patient from filterFirstRiskDrug. It writes a message naming only the
 * first one, with its name in red followed by its minimum and maximum age. The adjust button
 * reports success and closes, while the close icon only closes. onStart centres the window at 80%
 * of the screen width.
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
import com.zenrilix.common.extensions.filterFirstRiskDrug
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogDrugRiskBinding

/**
 * <pre>
 * desc   : 年龄不符风险药品弹窗
 * </pre>
 */
class DrugRiskTipsDialog(
    context: Context,
    listRecordsBean: List<RecordsBean>,
    patientBean: PatientBean.DataBean,
    onCloseInterface: OnBasicInterface
) : BaseDialog<DialogDrugRiskBinding>(context, R.style.BaseDialog, onCloseInterface) {

    init {
        val mList = RecordsBean().filterFirstRiskDrug(listRecordsBean, patientBean)
        // With an empty result, the content view keeps whatever text the layout gives it.
        if (CollectionUtils.isNotEmpty(mList)) {
            SpanUtils.with(mBinding.tvContent)
                .append(mList[0].spuName)
                .setForegroundColor(Color.parseColor("#FF4D4D"))
                .append(" 药品是未成年人用药，年龄范围为" + mList[0].ageMin + "-" + mList[0].ageMax + "岁，当前的就诊人信息无法购买。")
                .create()
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.tvAdjustment.setOnClickListener {
            // Only this button notifies the callback, and it does so before dismissing.
            onBasicInterface.onSuccess()
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        // Integer math: a 1080 px wide display gives 864 px, and the height keeps the window's
        // current value.
        val horizontalMargin = dm.widthPixels * 80 / 100
        dialogWindow.setLayout(horizontalMargin, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
