/*
 * Binds each herb search Record to a row. The row shows the name, a per-gram price or an
 * out-of-stock label, and an index or points figure worked out from commission and prices.
 * BaseAdapter calls convert for each row it binds.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.graphics.Color
import android.text.TextUtils
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse.Record
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.databinding.ItemHerbsInfoBinding
import java.math.BigDecimal

class SearchHerbsAdapter(list: MutableList<Record>) :
    BaseAdapter<Record, ItemHerbsInfoBinding>(ItemHerbsInfoBinding::inflate, list) {
    override fun convert(holder: BaseViewHolder<ItemHerbsInfoBinding>, item: Record) {
        holder.binding.tvHerbName.text=item.spuName

        // A stock of zero or below replaces the price with the out-of-stock text in red.
        if (item.stock>0){
            holder.binding.tvHerbPrice.text="￥"+FormatUtils.formatBigDecimalMost4(BigDecimal(item.clinicPrice.toString()))+"/g"
            holder.binding.tvHerbPrice.setTextColor(Color.parseColor("#313131"))
        }else{
            holder.binding.tvHerbPrice.text="无货"
            holder.binding.tvHerbPrice.setTextColor(Color.parseColor("#FF4D4D"))
        }

        // If commission does not parse, the conversion throws and the exception is swallowed, so
        // tvIndex keeps its previous text.
        try {
            // When adjustIntervalPrice is 未开通, the index is commission×100 with a floor of 1. For
            // example, commission "0.005" gives 0.5, which is raised to 1.
            if (!TextUtils.isEmpty(item.adjustIntervalPrice)&&item.adjustIntervalPrice=="未开通"){
                var value=item.commission.toDouble()*100
                if (value<1){
                    value=1.0
                }
                holder.binding.tvIndex.text="指数 "+FormatUtils.formatBigDecimalMost2(BigDecimal(value.toString()))
            }else{
                // Points are (clinicPrice−lowPrice)×commission×10. For example, prices 0.5 and 0.3
                // with commission "0.8" give 1.6. Any result not above 1 is shown as 1.
                var value=(item.clinicPrice-item.lowPrice)*item.commission.toFloat()*10
                holder.binding.tvIndex.text="积分 1"
                if (value>1){
                    holder.binding.tvIndex.text="积分 "+FormatUtils.formatBigDecimalMost2(BigDecimal(value.toString()))
                }
            }
        }catch (e:Exception){

        }

    }
}
