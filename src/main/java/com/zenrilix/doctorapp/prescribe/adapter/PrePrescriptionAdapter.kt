/*
 * Binds each pre-prescription record to a list row. The record's status code sets the status text
 * and decides which of the four right-hand actions stay visible, and advice mode then also hides
 * the third action and relabels the diagnosis line. Patient and diagnosis lines are built as spans
 * so that only the values are dark. A nested DrugAdapter lists the record's drugs. Taps on that
 * inner list are passed on to the row, so the whole card responds as one item. The base adapter
 * diffs rows by prePrescriptionNo.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseNewDiffAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse.PreDrug
import com.zenrilix.common.network.entiry.BasicResponse.PreRecordItem
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.databinding.ItemPrePrescriptionBinding
import com.zenrilix.doctorapp.databinding.ItemPrePrescriptionDrugBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper

class PrePrescriptionAdapter :
    BaseNewDiffAdapter<PreRecordItem, ItemPrePrescriptionBinding>({ it.prePrescriptionNo }, bindingInflater = { inflater, parent, attach ->
        ItemPrePrescriptionBinding.inflate(inflater, parent, attach)
    }) {
    private val TAG = "PrePrescriptionAdapter"
    override fun convert(
        holder: BaseViewHolder<ItemPrePrescriptionBinding>,
        item: PreRecordItem
    ) {
        // All four actions are reset to visible first because view holders are recycled; without
        // this, a row reused from a status 7 record would keep every action hidden.
        holder.binding.apply {
            tvRight1.visibility = View.VISIBLE
            tvRight2.visibility = View.VISIBLE
            tvRight3.visibility = View.VISIBLE
            tvRight4.visibility = View.VISIBLE
            // This flag comes from openRxType and is applied after the status branch.
            val adviceMode = OpenRxModeHelper.isAdviceMode(item.openRxType)
            tvTime.text = item.createTime
            // A status not matched below leaves tvStatus as it was and all four actions visible.
            when (item.status) {
                // Statuses 21 and 41 show the same text, picked by InquiryCopyUtil.doctorText, and
                // hide only the first action.
                21 -> {
                    tvStatus.text = InquiryCopyUtil.doctorText("待填写复诊信息", "待填写用药信息")
                    tvRight1.visibility = View.GONE
                }
                41 -> {
                    tvStatus.text = InquiryCopyUtil.doctorText("待填写复诊信息", "待填写用药信息")
                    tvRight1.visibility = View.GONE
                }
                1 -> {//待上传病历
                    tvStatus.text = "待上传病历"
                }
                // Statuses 2 and 4 both show "已开出" and keep only the fourth action.
                2 -> {
                    tvStatus.text = "已开出"
                    tvRight1.visibility = View.GONE
                    tvRight2.visibility = View.GONE
                    tvRight3.visibility = View.GONE
                }
                3 -> {//病历待审核
                    tvStatus.text = "病历待审核"
                    tvRight2.visibility = View.GONE
                }
                4 -> {
                    tvStatus.text = "已开出"
                    tvRight1.visibility = View.GONE
                    tvRight2.visibility = View.GONE
                    tvRight3.visibility = View.GONE
                }
                5 -> {
                    tvStatus.text = "病历审核不通过"
                }
                6 -> {
                    tvStatus.text = "转自费处方"
                    tvRight1.visibility = View.GONE
                    tvRight2.visibility = View.GONE
                    tvRight3.visibility = View.GONE
                }
                // A voided record hides all four actions.
                7 -> {
                    tvStatus.text = "已作废"
                    tvRight1.visibility = View.GONE
                    tvRight2.visibility = View.GONE
                    tvRight3.visibility = View.GONE
                    tvRight4.visibility = View.GONE
                }
            }
            // This runs after the status branch, so advice mode hides the third action for any
            // status; for example, status 3 in advice mode leaves only the first and fourth.
            if (adviceMode) {
                tvRight3.visibility = View.GONE
            }

            // Gender 1 maps to 男, 2 to 女, and anything else to 未知. The colour applies only to the
            // last appended segment, so the "患者：" label keeps the view's default colour.
            val span = SpanUtils.with(tvPatientName)
                .append("患者：")
            span.append("${item.patientName} ${
                when (item.patientGender) {
                    1 -> "男"
                    2 -> "女"
                    else -> "未知"
                }
            } ${item.patientAge}岁")
                .setForegroundColor(Color.parseColor("#313131"))
                .create()

            // Diagnosis names are joined with ";" so that, for example, two names give "A;B". An
            // empty list leaves only the label.
            val diagnosis = item.diagnosis.joinToString(";") { it.diagnosisName }
            SpanUtils.with(tvDiagnosis)
                .append(if (adviceMode) "病情：" else "诊断：")
                .append(diagnosis)
                .setForegroundColor(Color.parseColor("#313131"))
                .create()
            // A fresh DrugAdapter is created and filled with the record's drugs on every bind.
            rvDrug.adapter = DrugAdapter().apply {
                setList(item.drugs)
            }
            // The listener returns false so the inner list still handles its own touches. On
            // ACTION_UP it clicks both the list and the row, so tapping the drug area fires the
            // row's click listener.
            rvDrug.setOnTouchListener { v, event ->
                //透传处方条点击事件
                if (event.action == MotionEvent.ACTION_UP) {
                    v.performClick()
                    holder.itemView.performClick()
                }
                false
            }
        }
    }

    // Shows each drug's name, falling back to spuName when the name is null or empty. The amount
    // gets an "x" prefix, so an amount of 3 shows "x3".
    class DrugAdapter :
        BaseAdapter<PreDrug, ItemPrePrescriptionDrugBinding>(ItemPrePrescriptionDrugBinding::inflate) {
        override fun convert(
            holder: BaseViewHolder<ItemPrePrescriptionDrugBinding>,
            item: PreDrug
        ) {
            holder.binding.apply {
                tvDrugName.text = item.name
                if (item.name.isNullOrEmpty()) {
                    tvDrugName.text = item.spuName
                }
                tvDrugNum.text = "x%s".format(item.amount)
            }
        }

    }
}
