/*
 * Binds check-list data for chat messages in two ways. CheckCategoryAdapter renders one row per
 * category, with its type followed by a colon and all of its items folded into one numbered text
 * split by newlines. The nested CheckItemAdapter instead renders each item as its own row,
 * numbered from the row's adapter position.
 */
package com.zenrilix.doctorapp.im.helper.adapter

import com.blankj.utilcode.util.CollectionUtils
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.doctorapp.databinding.ItemChecklistCategoryBinding
import com.zenrilix.doctorapp.databinding.ItemChecklistTextBinding
import com.zenrilix.doctorapp.im.helper.CustomMessage

class CheckCategoryAdapter :
    BaseAdapter<CustomMessage.Category, ItemChecklistCategoryBinding>(ItemChecklistCategoryBinding::inflate) {
    override fun convert(
        holder: BaseViewHolder<ItemChecklistCategoryBinding>,
        item: CustomMessage.Category
    ) {
        holder.binding.tvCategory.text = "${item.type}:"
        var pro: String = ""
        // When items has no entries, pro stays empty, so tvPro is still assigned and the row shows
        // no item text.
        if (CollectionUtils.isNotEmpty(item.items)) {
            for (i in item.items.indices) {
                // The last entry gets no trailing newline, so items A and B give "1、A", a newline,
                // then "2、B".
                pro += if (i == item.items.size - 1)
                    "${i + 1}、${item.items[i].name}"
                else
                    "${i + 1}、${item.items[i].name}\n"
            }
        }
        holder.binding.tvPro.text = pro
    }

    class CheckItemAdapter :
        BaseAdapter<CustomMessage.CheckItem, ItemChecklistTextBinding>(ItemChecklistTextBinding::inflate) {
        override fun convert(
            holder: BaseViewHolder<ItemChecklistTextBinding>,
            item: CustomMessage.CheckItem
        ) {
            val position = holder.bindingAdapterPosition
            holder.binding.tvText.text = "${position + 1}、${item.name}"
        }
    }
}
