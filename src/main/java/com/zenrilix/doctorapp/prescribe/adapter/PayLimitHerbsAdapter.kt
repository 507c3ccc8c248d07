/*
 * Lists herbs by name, numbering each row from 1 in adapter order.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.doctorapp.databinding.ItemPayLimitHerbsBinding

class PayLimitHerbsAdapter : BaseAdapter<HerbsItem, ItemPayLimitHerbsBinding>(
    ItemPayLimitHerbsBinding::inflate
) {
    override fun convert(
        holder: BaseViewHolder<ItemPayLimitHerbsBinding>,
        item: HerbsItem
    ) {
        // bindingAdapterPosition is 0-based, so the first row shows "1." and position 2 shows
        // "3.".
        val pos = holder.bindingAdapterPosition + 1
        holder.binding.tvHerbName.text= "$pos." + item.herbName
    }

}
