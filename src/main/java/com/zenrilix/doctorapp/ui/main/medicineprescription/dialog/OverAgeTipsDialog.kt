/*
 * Shows an over-age medication warning that lists drugs from the given records as rows in a
 * RecyclerView. The init block narrows the records with filterOverAgeRiskDrug against the patient
 * and hands the result to OverAgeDrugAdapter. Each row names a drug with its age range. The action
 * button reports onSuccess and then dismisses, while close only dismisses. onStart centres the
 * window at 80% of the display width.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.extensions.filterOverAgeRiskDrug
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogOverAgeBinding
import com.zenrilix.doctorapp.databinding.ItemOverAgeDrugContentBinding

/**
 * 超年龄用药风险提示
 */
class OverAgeTipsDialog(context: Context, listRecordsBean: List<RecordsBean>, patientBean: PatientBean.DataBean, onCloseInterface: OnBasicInterface) : BaseDialog<DialogOverAgeBinding>(context, R.style.BaseDialog, onCloseInterface) {

    init {

        // A new RecordsBean serves only as the receiver for the extension call; the records and
        // patient are passed as arguments.
        val drugList = RecordsBean().filterOverAgeRiskDrug(listRecordsBean, patientBean)

        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.rvContent.adapter = OverAgeDrugAdapter().apply {
            this.setList(drugList)
        }

    }

    class OverAgeDrugAdapter :
        BaseAdapter<RecordsBean, ItemOverAgeDrugContentBinding>(ItemOverAgeDrugContentBinding::inflate) {
        override fun convert(
            holder: BaseViewHolder<ItemOverAgeDrugContentBinding>,
            item: RecordsBean
        ) {
            // Renders the highlighted drug name followed by a sentence stating the range as
            // ageMin-ageMax, so 2 and 12 give 2-12.
            SpanUtils.with(holder.binding.tvContent)
                .append(item.spuName)
                .setForegroundColor(Color.parseColor("#FF4D4D"))
                .append("药品是未成年人用药，年龄范围为${item.ageMin}-${item.ageMax}岁，当前的就诊人信息超龄，请确认患者需有半年内线下医生写的处方或病历。")
                .create()

            // Hides the divider on the final row only, comparing against the adapter's data size
            // at bind time; with three items, only position 2 has no divider.
            holder.binding.line.visibility =
                if (holder.layoutPosition == data.size - 1) View.GONE else View.VISIBLE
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
