/*
 * Lists suppliers for the currently selected herbs, one row per BasicResponse.SupplierInfoRsn.
 * Each row marks whether that supplier is selected and summarises what the supplier lacks or has
 * too little of. When neither applies, the row shows the price per dose of the current
 * prescription. The texts come from a HerbsPrescriptionViewModel that the adapter builds itself,
 * fed with the supplier's own product list and the herb selection passed to the constructor. Taps
 * on the check box reach the child-click listener registered in init.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemHerbsSupplierBinding
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel

class HerbsSupplierAdapter(private var selectHerbs: List<HerbsItem>) :
    BaseAdapter<BasicResponse.SupplierInfoRsn, ItemHerbsSupplierBinding>(ItemHerbsSupplierBinding::inflate) {

    /**
     * A separate instance owned by this adapter, used only for the lack, shortage and price
     * computations in convert.
     */
    private var herbsPrescriptionViewModel = HerbsPrescriptionViewModel()

    init {
        addChildClickViewIds(R.id.cbSelect)
    }

    override fun convert(
        holder: BaseViewHolder<ItemHerbsSupplierBinding>,
        item: BasicResponse.SupplierInfoRsn
    ) {
        holder.binding.tvSupplierName.text = item.supplierName
        // The background and check icon are reset to the unselected look first, so a reused row
        // does not keep a previous supplier's selection.
        holder.binding.llRoot.setBackgroundResource(R.drawable.bg_white_r10)
        holder.binding.ivSelect.setImageResource(R.drawable.icon_chebox_unselected)
        if (item.isSelect) {
            holder.binding.ivSelect.setImageResource(R.drawable.icon_chebox_selected)
            holder.binding.llRoot.setBackgroundResource(R.drawable.bg_fff0f0_stk_fe8585_r10)
        }

        //以供应商的商品列表为准
        val productSearchRespList: MutableList<BasicResponse.HerbsItemData>? =
            item.productSearchRespList
        var lackHerbs = ""
        var insufficient = ""
        // With a null or empty product list both strings stay empty, so the row falls back to
        // tvText1 instead of a price.
        if (CollectionUtils.isNotEmpty(productSearchRespList)) {
            // The non-null assertion holds because the isNotEmpty check just ruled out null.
            lackHerbs = herbsPrescriptionViewModel.getHerbsContent(productSearchRespList!!)
            insufficient =
                herbsPrescriptionViewModel.getShortStockHerbsContent(productSearchRespList, selectHerbs.toMutableList())
        }
        holder.binding.tvText2.visibility = View.GONE
        if (!TextUtils.isEmpty(lackHerbs)) {
            holder.binding.tvText2.visibility = View.VISIBLE
            holder.binding.tvText2.text = "缺：$lackHerbs"
        }
        holder.binding.tvText3.visibility = View.GONE
        if (!TextUtils.isEmpty(insufficient)) {
            holder.binding.tvText3.visibility = View.VISIBLE
            holder.binding.tvText3.text = "不足：$insufficient"
        }

        holder.binding.tvText1.visibility = View.VISIBLE
        holder.binding.tvPrice.visibility = View.GONE
        // The price replaces tvText1 only when nothing is lacking or short and the supplier has
        // products; in every other case tvText1 stays visible and the price stays hidden.
        if (TextUtils.isEmpty(lackHerbs) && TextUtils.isEmpty(insufficient)) {

            if (CollectionUtils.isNotEmpty(productSearchRespList)) {
                holder.binding.tvText1.visibility = View.GONE
                holder.binding.tvPrice.visibility = View.VISIBLE


                val price1 = FormatUtils.formatBigDecimalMost2Round(
                    herbsPrescriptionViewModel.getSupplierHerbsPrice(
                        productSearchRespList!!, selectHerbs.toMutableList()
                    )
                )
                val text = "当前药方每剂 "
                // SpanUtils applies setForegroundColor to the latest append, so only the price
                // part is coloured, not the leading label.
                SpanUtils.with(holder.binding.tvPrice)
                    .append(text)
                    .append("¥$price1")
                    .setForegroundColor(Color.parseColor("#FF4D4D"))
                    .create()
            }
        }


    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView never hands one
     * row's holder to a different position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
