/*
 * Binds each herb of a prescription preview to a row, showing its name, its weight in grams, a
 * stock mark and an optional decoction-type label. The constructor's prescribingBus decides
 * whether stock is checked: EDIT_PRESCRIBING skips the check, and every other mode compares the
 * weight with item.stock. Each optional view is hidden first and shown only when its condition
 * holds.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.doctorapp.databinding.ItemHerbsPrescriptionBinding

class HerbsPreviewAdapter(
    list: List<HerbsItem>,
    private var prescribingBus: PrescribingBus = PrescribingBus.NORMAL
) :
    BaseAdapter<HerbsItem, ItemHerbsPrescriptionBinding>(
        ItemHerbsPrescriptionBinding::inflate,
        list
    ) {

    override fun convert(holder: BaseViewHolder<ItemHerbsPrescriptionBinding>, item: HerbsItem) {
        holder.binding.tvHerbName.text = item.herbName
        holder.binding.tvWeight.text = item.weight.toString() + "g"
        val weightText = item.weight.toString()
        // Hidden before the checks because view holders are reused, so a row never keeps an
        // earlier herb's mark.
        holder.binding.tvStockMark.visibility = View.GONE
        if (prescribingBus != PrescribingBus.EDIT_PRESCRIBING){
            if (weightText.isNotEmpty()){
                // The weight is parsed back from its string form and compared with stock; for
                // example, weight 12 against stock 8 shows the shortage mark.
                if (weightText.toInt() > item.stock) {
                    holder.binding.tvStockMark.visibility = View.VISIBLE
                    holder.binding.tvStockMark.text = "不足"
                }
                // This check runs after the shortage test and overwrites its text: with weight 12
                // and stock 0 both branches run, and the out-of-stock mark wins. The name is then
                // rewritten as a recoloured, struck-through span.
                if (item.stock == 0) {
                    holder.binding.tvStockMark.visibility = View.VISIBLE
                    holder.binding.tvStockMark.text = "缺"
                    SpanUtils.with(holder.binding.tvHerbName)
                        .append(item.herbName)
                        .setForegroundColor(Color.parseColor("#BDBFC4"))
                        .setStrikethrough()
                        .create()
                }
            }
        }

        holder.binding.tvDeType.visibility = View.GONE
        // The label appears only when the item asks for it and has a non-null type with a
        // non-empty name.
        if (item.isShowDeyType){
            val deyType: HerbsPrescription.DeType? = item.deyType
            if (deyType != null && !TextUtils.isEmpty(deyType.name)){
                holder.binding.tvDeType.visibility = View.VISIBLE
                holder.binding.tvDeType.text = deyType.name
            }
        }
    }
}
