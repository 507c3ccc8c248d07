/*
 * Renders the second-level agreement category rows from AgreementLabelItem entries. A selected row
 * gets red text on a white background rounded on the left. An unselected row gets dark text on a
 * flat grey background. The text of each row is always the item's name.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import android.graphics.Color
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemAgreementRxLeve2Binding

class AgreementRxLevel2Adapter :
    BaseAdapter<BasicResponse.AgreementLabelItem, ItemAgreementRxLeve2Binding>(ItemAgreementRxLeve2Binding::inflate) {


    override fun convert(
        holder: BaseViewHolder<ItemAgreementRxLeve2Binding>,
        item: BasicResponse.AgreementLabelItem
    ) {
        // Each branch resets both the colour and the background, so recycled rows don't carry
        // stale selection styling.
        if (item.isSelect) {
            holder.binding_2.tvTypeName.setTextColor(Color.parseColor("#FC7373"))
            holder.binding_2.llTypeItem.setBackgroundResource(R.drawable.bg_white_left_r10)
        } else {
            holder.binding_2.tvTypeName.setTextColor(Color.parseColor("#313131"))
            holder.binding_2.llTypeItem.setBackgroundColor(Color.parseColor("#EEF0F2"))
        }
        holder.binding_2.tvTypeName.text = item.name

    }
}
