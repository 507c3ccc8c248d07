/*
 * Shows each service time slot as a tappable label whose background and text colour reflect its
 * enable flag, and flips that flag on tap. The flag is changed on the item object itself, so
 * anything holding the same item objects sees the toggled state.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting.adapter

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemServiceTimeBinding

class ServiceTimeAdapter(serviceTimeList: MutableList<BasicResponse.ServiceTime>) :
    BaseAdapter<BasicResponse.ServiceTime, ItemServiceTimeBinding>(
        ItemServiceTimeBinding::inflate, serviceTimeList
    ) {

    override fun convert(
        holder: BaseViewHolder<ItemServiceTimeBinding>, item: BasicResponse.ServiceTime
    ) {
        holder.binding.tvTime.text = item.serviceTime
        if (item.enable) {
            holder.binding.tvTime.setBackgroundResource(R.drawable.bg_fdf5f2_r7)
            holder.binding.tvTime.setTextColor(context.resources.getColor(R.color.color_f8aa8d))
        } else {
            holder.binding.tvTime.setBackgroundResource(R.drawable.bg_f6f6f6_r7)
            holder.binding.tvTime.setTextColor(context.resources.getColor(R.color.text_5F6163))
        }
        holder.binding.tvTime.setOnClickListener {
            // 切换状态
            item.enable = !item.enable
            // Rebinds every row so the tapped one picks up its new colours through convert.
            notifyDataSetChanged()
        }
    }

}
