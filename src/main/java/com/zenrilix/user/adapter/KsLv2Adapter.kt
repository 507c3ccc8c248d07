/*
 * Binds second-level rows by showing only the item's name, with no selection styling.
 */
package com.zenrilix.user.adapter

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.user.databinding.ItemKsLev2Binding

class KsLv2Adapter : BaseAdapter<BasicRequest.KsLevel, ItemKsLev2Binding>(ItemKsLev2Binding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemKsLev2Binding>, item: BasicRequest.KsLevel) {
        holder.binding_2.tvText.text = item.name
    }
}
