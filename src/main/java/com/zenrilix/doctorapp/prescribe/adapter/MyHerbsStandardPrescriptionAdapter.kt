/*
 * Shows saved standard herbal prescriptions, each with a selection checkbox. Checkbox taps arrive
 * as child clicks, and each bind restores the checkbox state from item.isSelect. Every herb in the
 * prescription is joined into one summary line.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemMyHerbsStandardPrescriptionBinding

class MyHerbsStandardPrescriptionAdapter(list: MutableList<BasicResponse.HerbsPrescription>) :
    BaseAdapter<BasicResponse.HerbsPrescription, ItemMyHerbsStandardPrescriptionBinding>(
        ItemMyHerbsStandardPrescriptionBinding::inflate, list
    ) {
    init {
        addChildClickViewIds(R.id.cbSelect)
    }


    override fun convert(
        holder: BaseViewHolder<ItemMyHerbsStandardPrescriptionBinding>,
        item: BasicResponse.HerbsPrescription
    ) {
        holder.binding.tvPrescriptionName.text = item.prescriptionName
        // 中药饮片(1),中药颗粒(2)
        when (item.dosageType) {
            1 -> { holder.binding.tvDosageType.text= "中药饮片" }
            2 -> { holder.binding.tvDosageType.text= "中药颗粒" }
            else -> { holder.binding.tvDosageType.text= "中药饮片" }
        }
        holder.binding.tvDiagnosis.text=item.clinicalDiagnosis
        holder.binding.tvDialectical.text=item.dialectic?:""
        holder.binding.cbSelect.isChecked=item.isSelect
        val herbs = item.drugList
        val sb = StringBuilder();
        // For example, herbs A with amount 10 and B with amount 5 build "A10g,B5g,". dropLast then
        // removes the trailing comma, and an empty list stays "".
        herbs.forEach {data->
            sb.append(data.spuName)
                .append(data.amount)
                .append("g,")
        }
        holder.binding.tvHerbs.text=sb.toString().dropLast(1)
    }

    /**
     * Every position gets its own view type, so a holder is never reused for a different position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

}
