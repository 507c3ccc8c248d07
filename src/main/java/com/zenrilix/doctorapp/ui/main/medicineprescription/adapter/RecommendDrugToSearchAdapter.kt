/*
 * Binds recommended search items into rows that show the keyword and photo. When the photo fails
 * to load, the bg_drug drawable is shown instead. The constructor passes no list, so items reach
 * this adapter only through the base adapter's own data methods.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemRecommendDrugToSearchBinding

class RecommendDrugToSearchAdapter : BaseAdapter<BasicResponse.RecommendSearchItem, ItemRecommendDrugToSearchBinding>(
    ItemRecommendDrugToSearchBinding::inflate
) {

    override fun convert(
        holder: BaseViewHolder<ItemRecommendDrugToSearchBinding>,
        item: BasicResponse.RecommendSearchItem
    ) {
        holder.binding.tvDrugName.text = item.keyword
        LogCUtils.d("item.photo = ${item.photo}")
        Glide.with(context).load(item.photo).error(R.drawable.bg_drug).into(holder.binding.ivDrugImg)
    }

}
