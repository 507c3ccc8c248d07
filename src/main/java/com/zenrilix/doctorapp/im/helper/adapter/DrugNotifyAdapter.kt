/*
 * Binds each drug of a notice message to a row and can be given a starting list. It shows the name
 * and the description, and loads the image directly with Glide.
 */
package com.zenrilix.doctorapp.im.helper.adapter

import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.doctorapp.databinding.ItemDrugNotifyBinding
import com.zenrilix.doctorapp.im.helper.CustomNoticeMessage

class DrugNotifyAdapter(list: List<CustomNoticeMessage.DrugBean>? = null) :
    BaseAdapter<CustomNoticeMessage.DrugBean, ItemDrugNotifyBinding>(ItemDrugNotifyBinding::inflate,list) {
    override fun convert(
        holder: BaseViewHolder<ItemDrugNotifyBinding>,
        item: CustomNoticeMessage.DrugBean
    ) {
        holder.binding.tvDrugName.text = item.name
        // tvIndex shows the desc text, not a position number.
        holder.binding.tvIndex.text = item.desc
        Glide.with(context).load(item.imageUrl).into(holder.binding.ivDrugImg)
    }

}
