/*
 * Binds a classic prescription type to a single text label whose color depends on the item's
 * isSelect flag.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.graphics.Color
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.doctorapp.databinding.ItemHerbsPrescritionTypeBinding

class ClassicPrescriptionTypeAdapter : BaseAdapter<BasicRequest.ClassicPrescriptionType, ItemHerbsPrescritionTypeBinding>(ItemHerbsPrescritionTypeBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemHerbsPrescritionTypeBinding>, item: BasicRequest.ClassicPrescriptionType) {
        // Both branches set a color, so a reused view never keeps the previous item's selected
        // color.
        if (item.isSelect) {
            holder.binding.tvTypeName.setTextColor(Color.parseColor("#FC7373"))
        } else {
            holder.binding.tvTypeName.setTextColor(Color.parseColor("#313131"))
        }

        holder.binding.tvTypeName.text = item.name
    }
}
