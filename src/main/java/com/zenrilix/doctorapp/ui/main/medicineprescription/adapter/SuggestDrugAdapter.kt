/*
 * Binds one drug from a past prescription into a row with its image, name, quantity and a usage
 * summary built into a single text.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import com.zenrilix.common.GlideEngine
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.extensions.formatSmart
import com.zenrilix.common.network.entiry.prescription.LastPrescriptionDetailData
import com.zenrilix.doctorapp.databinding.ItemSuggestDrugBinding

/** 历史处方药品适配 */

class SuggestDrugAdapter : BaseAdapter<LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean, ItemSuggestDrugBinding>(
    ItemSuggestDrugBinding::inflate) {

    override fun convert(
        holder: BaseViewHolder<ItemSuggestDrugBinding>,
        item: LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean
    ) {
        val glideEngine = GlideEngine.createGlideEngine()
        glideEngine.loadImage(context, item.imgUrl, holder.binding.ivDrug)
        holder.binding.tvDrugName.text = item.spuName
        // The amount appears after an "x", so amount 3 shows "x3".
        holder.binding.tvDrugNumber.text = String.format("x%s", item.amount)


        val builder = StringBuilder()
        builder.append("用法:")
        builder.append(item.usageTimeAndMethod)
        builder.append(",")
        // Drugs flagged as appropriate-dosage show the fixed "每次适量," phrase. Others show
        // usageDosage formatted by formatSmart(2), followed by sku.
        if (item.isAppropriateDosage) {
            builder.append("每次适量,")
        } else {
            builder.append("每次" + item.usageDosage.formatSmart(2) + item.sku + ",")
        }
        builder.append(item.usageFrequency).append("\n")
        val description = item.description
        // A remark line is added only when description is non-null and not blank. It comes after
        // the newline that ends the usage line.
        if (description != null && !description.isBlank()){
            builder.append("备注：" + item.description)
        }

        holder.binding.tvUsage.text=builder.toString()

    }
}
