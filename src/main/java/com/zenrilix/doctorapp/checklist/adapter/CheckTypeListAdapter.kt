/*
 * Binds the category tab list and styles each tab by its isSelected flag. A selected tab gets a
 * white rounded background, a red title and a hidden divider. Any other tab gets a flat grey
 * background, a dark title and a visible divider.
 */
package com.zenrilix.doctorapp.checklist.adapter

import android.graphics.Color
import android.view.View
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemCheckTypeBinding

class CheckTypeListAdapter :
    BaseAdapter<BasicResponse.CheckCategoryRsp, ItemCheckTypeBinding>(
        ItemCheckTypeBinding::inflate
    ) {

    override fun convert(
        holder: BaseViewHolder<ItemCheckTypeBinding>,
        item: BasicResponse.CheckCategoryRsp
    ) {
        // The defaults and divider visibility are set on every bind, so a recycled view does not
        // keep a previous tab's selected style.
        var backgroundRes = R.drawable.bg_eef0f2_r0
        var titleColor = Color.parseColor("#313131")
        holder.binding.line.visibility = View.VISIBLE
        if (item.isSelected) {
            backgroundRes = R.drawable.bg_white_btn_r10
            titleColor = Color.parseColor("#FF4D4D")
            holder.binding.line.visibility = View.GONE
        }
        holder.binding.tvCheckType.text = item.categoryName
        holder.binding.tvCheckType.setTextColor(titleColor)
        holder.binding.root.setBackgroundResource(backgroundRes)
    }
}
