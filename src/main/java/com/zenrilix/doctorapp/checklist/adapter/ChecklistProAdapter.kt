/*
 * Binds selectable product rows and marks each one by its isSelected flag. Each row shows the
 * title, the "￥"-prefixed price, the image and the index. A selected row gets a red-outlined
 * rounded background and a checked box, and its divider is hidden. An unselected row keeps a plain
 * white background, an empty box and a visible divider.
 */
package com.zenrilix.doctorapp.checklist.adapter

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemCheckProBinding
import java.math.BigDecimal

class ChecklistProAdapter :
    BaseAdapter<BasicResponse.CheckProItem, ItemCheckProBinding>(ItemCheckProBinding::inflate) {
    init {
        // Only the name and the image are registered for child clicks here, unlike the dialog
        // rows, which also register a delete icon.
        addChildClickViewIds(R.id.tvCheckProName, R.id.ivIcon)
    }

    override fun convert(
        holder: BaseViewHolder<ItemCheckProBinding>,
        item: BasicResponse.CheckProItem
    ) {
        // Defaults are reset on each bind, so a recycled row that was selected goes back to the
        // unselected look when its new item is not selected.
        var backgroundRes = R.drawable.bg_white_r0
        var iconRes = R.drawable.icon_chebox_unselected
        holder.binding.line.visibility = View.VISIBLE
        if (item.isSelected) {
            backgroundRes = R.drawable.bg_white_stk_ff4d4d_r10
            iconRes = R.drawable.icon_chebox_selected
            holder.binding.line.visibility = View.GONE
        }

        holder.binding.clRoot.setBackgroundResource(backgroundRes)
        holder.binding.ivSelect.setImageResource(iconRes)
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
