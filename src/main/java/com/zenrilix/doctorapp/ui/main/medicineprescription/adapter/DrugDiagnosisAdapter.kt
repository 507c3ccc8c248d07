/*
 * Shows each drug's name with a nested list of its diagnoses, and lets the user add a diagnosis to
 * the prescription with one tap. The outer convert marks a diagnosis as already added when
 * `listDis` holds the same string, and hands those flags to a fresh `DiagnosisAdapter`. The inner
 * adapter draws the button state and forwards a tap to `onLineInterface.add`, unless `listDis`
 * already holds 10 or more entries. `listDis` is only read in this file, never written.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnLineInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.entiry.prescription.CommitDrugData
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemDiagnosisStateBinding
import com.zenrilix.doctorapp.databinding.ItemDrugDiagnosisBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.DiagnosisBean

class DrugDiagnosisAdapter(
    private var listDis: MutableList<String>,
    listRecordsBean: MutableList<CommitDrugData.DataDTO.DrugInfoListDTO>,
    private var onLineInterface: OnLineInterface,
) : BaseAdapter<CommitDrugData.DataDTO.DrugInfoListDTO, ItemDrugDiagnosisBinding>(ItemDrugDiagnosisBinding ::inflate, listRecordsBean){

    /**
     * Every bind creates a new layout manager and a new nested adapter, so the nested rows always
     * reflect `listDis` as it was at this bind.
     */
    override fun convert(holder: BaseViewHolder<ItemDrugDiagnosisBinding>,item: CommitDrugData.DataDTO.DrugInfoListDTO) {
        holder.binding.tvName.text = item.spuName
        holder.binding.rvDiagnosis.layoutManager = LinearLayoutManager(context)
        val diagnosisNameList = item.diagnosisNameList
        val listDiagnosis = mutableListOf<DiagnosisBean>()
        // A null `diagnosisNameList` leaves the nested list empty. For example, with `listDis` =
        // [A] and names [A, B], A is flagged as added and B is not.
        diagnosisNameList?.forEach { str ->
            val contains = listDis.contains(str)
            listDiagnosis.add(DiagnosisBean(str, contains))
        }
        holder.binding.rvDiagnosis.adapter = DiagnosisAdapter(listDiagnosis)
    }

    /**
     * This is an inner class so its click handler can reach the outer `listDis` and
     * `onLineInterface`.
     */
    inner class DiagnosisAdapter(
        diagnosisNameList: MutableList<DiagnosisBean>,
    ) : BaseAdapter<DiagnosisBean, ItemDiagnosisStateBinding>(ItemDiagnosisStateBinding ::inflate, diagnosisNameList){
        override fun convert(holder: BaseViewHolder<ItemDiagnosisStateBinding>,item: DiagnosisBean) {
            holder.binding.tvDiagnosis.text = item.text
            // The row is reset to the enabled "add" state before the check. Without this, a
            // recycled row could keep a disabled "added" look from an earlier item.
            holder.binding.tvState.text = "添加诊断"
            holder.binding.tvState.setTextColor(Color.parseColor("#FF4D4D"))
            holder.binding.tvState.setBackgroundResource(R.drawable.bg_stroke_red_r50)
            holder.binding.tvState.isEnabled = true
            if (item.isAdd) {
                holder.binding.tvState.text = "已添加"
                holder.binding.tvState.setTextColor(Color.parseColor("#BDBFC4"))
                holder.binding.tvState.setBackgroundResource(R.drawable.bg_white_50)
                holder.binding.tvState.isEnabled = false
            }
            holder.binding.tvState.setOnClickListener {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_WESTERN_MEDICAL_PRESCRIPTION, "限制诊断-添加")
                // The limit is checked against `listDis` at the moment of the tap, not at bind
                // time. With 10 entries the tap only shows the toast, and nothing is marked or
                // sent.
                if (listDis.size >= 10) {
                    ToastUtils.showShort("处方诊断数量已满，无法添加")
                    return@setOnClickListener
                }
                // Only the view changes here; `item.isAdd` stays false. A later rebind of this
                // nested row therefore draws it from the bean, which was built from `listDis` at
                // the outer bind.
                holder.binding.tvState.text = "已添加"
                holder.binding.tvState.setTextColor(Color.parseColor("#BDBFC4"))
                holder.binding.tvState.setBackgroundResource(R.drawable.bg_white_50)
                holder.binding.tvState.isEnabled = false
                onLineInterface.add(item.text)

            }
        }

    }

}
