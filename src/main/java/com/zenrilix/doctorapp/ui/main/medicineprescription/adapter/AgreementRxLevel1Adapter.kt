/*
 * Renders the first-level agreement label chips. Selection and the label text come only from each
 * AgreementLabelRsp item. A selected chip gets white text on a red rounded background. An
 * unselected chip gets dark text on a white, outlined rounded background. Long names are cut
 * short.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import android.graphics.Color
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemAgreementRxLeve1Binding

class AgreementRxLevel1Adapter :
    BaseAdapter<BasicResponse.AgreementLabelRsp, ItemAgreementRxLeve1Binding>(ItemAgreementRxLeve1Binding::inflate) {


    override fun convert(
        holder: BaseViewHolder<ItemAgreementRxLeve1Binding>,
        item: BasicResponse.AgreementLabelRsp
    ) {
        // Both branches set the text colour and the background, so a recycled view never keeps the
        // styling of the item it showed before.
        if (item.isSelect) {
            holder.binding_2.tvContent.setTextColor(Color.parseColor("#ffffff"))
            holder.binding_2.llContent.setBackgroundResource(R.drawable.bg_ff4d4d_r15)
        } else {
            holder.binding_2.tvContent.setTextColor(Color.parseColor("#313131"))
            holder.binding_2.llContent.setBackgroundResource(R.drawable.bg_white_stk_d0d1d1_r15)
        }
        // Names longer than four characters are cut to their first four plus an ellipsis, so
        // "ABCDEFG" shows as "ABCD...". A name of exactly four characters is shown as is.
        if (item.name.length > 4) {
            holder.binding_2.tvContent.text = item.name.substring(0, 4) + "..."
        } else {
            holder.binding_2.tvContent.text = item.name
        }

    }
}
