/*
 * Binds each classic herbal prescription to a checkbox row. The checkbox shows the prescription
 * name and mirrors the item's isSelect flag. A second line lists the prescription's drugs with
 * their amounts.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.databinding.ItemClassicHerbsPrescriptionBinding

class ClassicPrescriptionAdapter : BaseAdapter<BasicResponse.HerbsPrescription, ItemClassicHerbsPrescriptionBinding>(ItemClassicHerbsPrescriptionBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemClassicHerbsPrescriptionBinding>, item: BasicResponse.HerbsPrescription) {

        holder.binding.cbSelect.text = item.prescriptionName
        holder.binding.cbSelect.isChecked = item.isSelect
        val drugList = item.drugList
        val drugNames = StringBuilder()
        for (data in drugList) {
            drugNames.append(data.spuName)
                    .append(data.amount)
                    .append("g,")
        }
        // Each drug is written as name, amount and "g,", so drugs A with 5 and B with 10 give
        // "A5g,B10g,". removeSuffix then drops only the final comma, and an empty drugList leaves
        // the line blank.
        holder.binding.tvHerbs.text = drugNames.toString().removeSuffix(",")
    }

    // every position is its own view type
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
