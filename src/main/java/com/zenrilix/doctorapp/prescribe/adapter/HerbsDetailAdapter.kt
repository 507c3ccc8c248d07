/*
 * Renders a read-only price line for each herb: its name, weight times clinic price, and the
 * herb's total. The total comes from HerbsPrescriptionViewModel.getSingleHerbsPrice and is
 * formatted with the same FormatUtils helper as the unit price.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.databinding.ItemHerbsDetailBinding
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel

class HerbsDetailAdapter(list: MutableList<HerbsItem>) : BaseAdapter<HerbsItem, ItemHerbsDetailBinding>(ItemHerbsDetailBinding::inflate, list) {


    /**
     * This adapter holds its own instance of the view model and uses it only to compute per-herb
     * prices in convert.
     */
    private val herbsPrescriptionViewModel = HerbsPrescriptionViewModel()

    override fun convert(holder: BaseViewHolder<ItemHerbsDetailBinding>, item: HerbsItem) {
        holder.binding.tvHerbName.text = item.herbName

        // 规格：5g * 3.1 =
        holder.binding.tvHerbWeightAndPrice.text = "${item.weight}g * ${FormatUtils.formatBigDecimalMost4(item.clinicPrice)} ="

        val singleHerbsPrice = herbsPrescriptionViewModel.getSingleHerbsPrice(item)

        holder.binding.tvTotalPrice.text = FormatUtils.formatBigDecimalMost4(singleHerbsPrice)

    }

}
