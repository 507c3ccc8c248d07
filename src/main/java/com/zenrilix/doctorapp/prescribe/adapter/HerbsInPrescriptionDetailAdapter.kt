/*
 * Binds the read-only herb rows of a saved prescription. Each row shows the herb's name and its
 * amount in grams. A decoction type is added only when the constructor flag isShowDeType allows
 * it.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.view.View
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.databinding.ItemHerbsPrescriptionBinding

class HerbsInPrescriptionDetailAdapter(list: MutableList<BasicResponse.HerbsItemData>, private var isShowDeType: Boolean)
    : BaseAdapter<BasicResponse.HerbsItemData, ItemHerbsPrescriptionBinding>(ItemHerbsPrescriptionBinding::inflate, list) {


    override fun convert(holder: BaseViewHolder<ItemHerbsPrescriptionBinding>, item: BasicResponse.HerbsItemData) {

        holder.binding.tvHerbName.text = item.spuName

        holder.binding.tvWeight.text = item.amount.toString() + "g"
        holder.binding.tvStockMark.visibility = View.GONE
        // The divider appears only on the row at the last index, getDefItemCount() - 1; with five
        // herbs, only position 4 shows it.
        val itemPosition: Int = getItemPosition(item)
        holder.binding.viewLine.visibility = View.GONE

        if (itemPosition == getDefItemCount() - 1) {
            holder.binding.viewLine.visibility = View.VISIBLE
        }

        holder.binding.tvDeType.visibility = View.GONE

        // The type is shown only when the constructor flag is set and the decoction type has a
        // non-null name. Otherwise it stays hidden.
        if (isShowDeType && item.decoctionType != null && item.decoctionType?.name != null) {
            holder.binding.tvDeType.visibility = View.VISIBLE
            holder.binding.tvDeType.text = item.decoctionType!!.name
        }
    }
}
