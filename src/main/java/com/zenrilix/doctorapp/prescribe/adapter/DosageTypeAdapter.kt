/*
 * Shows each dosage option as a label taken from doseName, colored differently when its isSelect
 * flag is set.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.graphics.Color
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.doctorapp.databinding.ItemHerbsDosageBinding

class DosageTypeAdapter(list: MutableList<BasicRequest.DosageInfo>) : BaseAdapter<BasicRequest.DosageInfo, ItemHerbsDosageBinding>(ItemHerbsDosageBinding::inflate, list) {

    override fun convert(holder: BaseViewHolder<ItemHerbsDosageBinding>, item: BasicRequest.DosageInfo) {

        // The default color is reset on every bind so a reused view drops an earlier selected
        // color. The selected color then overrides it.
        holder.binding.tvTypeName.setTextColor(Color.parseColor("#5F6163"))
        if (item.isSelect) {
            holder.binding.tvTypeName.setTextColor(Color.parseColor("#FC7373"))
        }

        holder.binding.tvTypeName.text = item.doseName
    }
}
