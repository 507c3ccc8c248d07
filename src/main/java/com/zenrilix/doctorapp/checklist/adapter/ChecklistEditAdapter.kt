package com.zenrilix.doctorapp.checklist.adapter

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemChecklistEditBinding

/**
 * The check items chosen for the checklist being written: name and price per row, and a delete
 * button reported as a child click (R.id.tvDelete).
 */
class ChecklistEditAdapter :
    BaseAdapter<BasicResponse.CheckProItem, ItemChecklistEditBinding>(ItemChecklistEditBinding::inflate) {

    init {
        addChildClickViewIds(R.id.tvDelete)
    }

    override fun convert(
        holder: BaseViewHolder<ItemChecklistEditBinding>,
        item: BasicResponse.CheckProItem
    ) {
        holder.binding.tvCheckProName.text = item.title
        holder.binding.tvPrice.text = "￥" + FormatUtils.formatBigDecimal2(item.standardPrice)
    }
}
