/*
 * Shows a drug-risk warning dialog whose body is assembled from a MedicineRiskWaringResp in the
 * init block. The init block picks a header by response type, then lists either the raw warning
 * messages or numbered drug names, and may relabel the action button for switching patients.
 * initViews makes the action button report onSuccess and then dismiss, while close only dismisses.
 * onStart centres the window at 80% of the display width.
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
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogDrugRiskBinding

/**
 * 药品风险预警提示
 */
class MedicineRiskWaringDialog(context: Context, showPatientSwitch: Boolean, medicineRiskWaringResp: BasicResponse.MedicineRiskWaringResp, onCloseInterface: OnBasicInterface ) :
    BaseDialog<DialogDrugRiskBinding>(context, R.style.BaseDialog, onCloseInterface) {

    init {
        mBinding.tvAdjustment.text = "调整药品"
        // With no warning messages, nothing is written to the content view, and the action label
        // stays at its default even when showPatientSwitch is set.
        if (CollectionUtils.isNotEmpty(medicineRiskWaringResp.warnMsg)) {
            val builder = SpanUtils.with(mBinding.tvContent)
            // Only types 1 and 2 get a header sentence, and the two differ in the stated maximum
            // per prescription; other types start straight with the list.
            when (medicineRiskWaringResp.type) {
                1 -> {
                    builder.append("以下功效相近的药品一张处方").setForegroundColor(Color.parseColor("#5F6163"))
                        .append("最多只能开两种").setForegroundColor(Color.RED)
                        .append("，请调整药品清单，分开下单。\n\n").setForegroundColor(Color.parseColor("#5F6163"))
                }
                2 -> {
                    builder.append("以下功效相近的药品一张处方").setForegroundColor(Color.parseColor("#5F6163"))
                        .append("最多只能开一种").setForegroundColor(Color.RED)
                        .append("，请调整药品清单，分开下单。\n\n").setForegroundColor(Color.parseColor("#5F6163"))
                }
            }

            if (showPatientSwitch)
                mBinding.tvAdjustment.text = InquiryCopyUtil.doctorText("切换就诊人", "切换咨询人")

            // Type 4 lists each warnMsg entry, and every other type numbers drugLimitInfo from 1,
            // so entries X and Y become 1、 X and 2、 Y.
            if (medicineRiskWaringResp.type == 4) {
                for (itemMsg in medicineRiskWaringResp.warnMsg) {
                    builder.append("$itemMsg \n\n")
                }

            } else {
                medicineRiskWaringResp.drugLimitInfo.forEachIndexed { index, drugWaringItem ->
                    builder.append("${index+1}、 ${drugWaringItem.productName} \n\n")
                }
            }
            builder.create()
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.tvAdjustment.setOnClickListener {
            onBasicInterface.onSuccess()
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
        window.setLayout(dm.widthPixels * 80 / 100, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
