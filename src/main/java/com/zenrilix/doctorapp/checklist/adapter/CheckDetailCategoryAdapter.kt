/*
 * Shows a two-level checklist where each category row lists its check items underneath it. The
 * outer adapter binds one category per row, labels it with its type, and fills a nested vertical
 * list with that category's items. The inner adapter numbers each item and adds a remark line with
 * separate colours for the label and the remark text.
 */
package com.zenrilix.doctorapp.checklist.adapter

import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.databinding.ItemChecklistDetailBinding
import com.zenrilix.doctorapp.databinding.ItemChecklistDetailProBinding

class CheckDetailCategoryAdapter :
    BaseAdapter<BasicResponse.OrderCheckProductItem, ItemChecklistDetailBinding>(
        ItemChecklistDetailBinding::inflate
    ) {
    override fun convert(
        holder: BaseViewHolder<ItemChecklistDetailBinding>,
        item: BasicResponse.OrderCheckProductItem
    ) {
        // A new layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the previous category's items.
        holder.binding.rvCheckItem.layoutManager = LinearLayoutManager(context)
        val checkItemAdapter = CheckItemAdapter()
        holder.binding.rvCheckItem.adapter = checkItemAdapter
        checkItemAdapter.setList(item.items)
        holder.binding.tvCategory.text = item.type + ":"
    }


    class CheckItemAdapter :
        BaseAdapter<BasicResponse.Item, ItemChecklistDetailProBinding>(ItemChecklistDetailProBinding::inflate) {
        override fun convert(
            holder: BaseViewHolder<ItemChecklistDetailProBinding>,
            item: BasicResponse.Item
        ) {
            val position: Int = holder.bindingAdapterPosition
            // Numbering is the row's position in the inner list plus one, so the third item shows
            // "3、" followed by its title.
            holder.binding.tvText.text = (position + 1).toString() + "、" + item.title
            var text: String? = item.doctorRemark
            // A null or empty doctor remark is replaced with "无", so text is non-null when it is
            // appended below.
            if (TextUtils.isEmpty(text)) {
                text = "无"
            }
            SpanUtils.with(holder.binding.tvRemark)
                .append("备注：")
                .setForegroundColor(Color.parseColor("#8B8D8F"))
                .append(text!!)
                .setForegroundColor(Color.parseColor("#313131"))
                .create()
        }
    }
}
