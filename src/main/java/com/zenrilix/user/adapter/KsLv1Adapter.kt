/*
 * Binds first-level list rows: the selected item gets highlighted red text on white, and the other
 * items get grey text on light grey. Each row shows the item's name.
 */
package com.zenrilix.user.adapter

import android.graphics.Color
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.user.databinding.ItemKsLev1Binding

class KsLv1Adapter : BaseAdapter<BasicRequest.KsLevel, ItemKsLev1Binding>(ItemKsLev1Binding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemKsLev1Binding>, item: BasicRequest.KsLevel) {
        // Both branches set the text color and the background, so a row's look depends only on the
        // current item's `isSelect`.
        if (item.isSelect) {
            holder.binding_2.tvText.setTextColor(Color.parseColor("#FE6255"))
            holder.binding_2.llItemKsLv1.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }else{
            holder.binding_2.tvText.setTextColor(Color.parseColor("#5F6163"))
            holder.binding_2.llItemKsLv1.setBackgroundColor(Color.parseColor("#F4F4F4"))
        }
        holder.binding_2.tvText.text = item.name
    }
}
