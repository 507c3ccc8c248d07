/*
 * Binds the product rows shown in the dialog list, filling in the title, price, image and an index
 * value. The price gets a "￥" prefix after FormatUtils formats it. The index is shown as a
 * whole-number percentage after a grey label.
 */
package com.zenrilix.doctorapp.checklist.adapter

import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemDialogCheckProBinding
import java.math.BigDecimal

class ChecklistDialogAdapter :
    BaseAdapter<BasicResponse.CheckProItem, ItemDialogCheckProBinding>(
        ItemDialogCheckProBinding::inflate
    ) {
    init {
        // Taps on the delete icon, the image and the name are reported through the base adapter's
        // child-click handling.
        addChildClickViewIds(R.id.ivDelete, R.id.ivIcon, R.id.tvCheckProName)
    }

    override fun convert(
        holder: BaseViewHolder<ItemDialogCheckProBinding>,
        item: BasicResponse.CheckProItem
    ) {
        holder.binding.tvCheckProName.text = item.title
        holder.binding.tvPrice.text = "￥" + FormatUtils.formatBigDecimal2(item.standardPrice)
        Glide.with(context).load(item.mainImageUrl).into(holder.binding.ivIcon)
        SpanUtils.with(holder.binding.tvIndex)
            .append("指数")
            .setForegroundColor(Color.parseColor("#5F6163"))
            .append((BigDecimal(item.incomeIndex.toString()).movePointRight(2).toInt().toString() + ""))
            .setForegroundColor(Color.parseColor("#FF6767"))
            .create()
    }
}
