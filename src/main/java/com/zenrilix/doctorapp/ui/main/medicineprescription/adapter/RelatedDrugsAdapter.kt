/*
 * Binds each suggested companion drug into a list row with its name, image, a caption that
 * highlights the source drug's name in a separate color, a score line and the clinic price. The
 * constructor flag picks the score: when true, points come from the price gap; otherwise an index
 * comes from the item's index value. The doctor data from DoctorDao is read on every bind and can
 * hide the score line.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemRelatedDrugBinding
import java.math.BigDecimal

/** 搭配用药 适配 */

class RelatedDrugsAdapter(private val adjustIntervalPrice: Boolean=false) :
    BaseAdapter<BasicResponse.ProductCollocationItem, ItemRelatedDrugBinding>(ItemRelatedDrugBinding::inflate) {

    /**
     * Registers tvAdd as a child-click target, so taps on it are reported as child clicks.
     */
    init {
        addChildClickViewIds(R.id.tvAdd)
    }

    override fun convert(
        holder: BaseViewHolder<ItemRelatedDrugBinding>,
        recordsBean: BasicResponse.ProductCollocationItem
    ) {
        holder.binding.apply {
            tvName.text = recordsBean.name
            Glide.with(context)
                .load(recordsBean.imgUrl)
                .into(ivImg)

            // A null source name becomes empty. A name longer than 13 characters is cut to its
            // first 13 and gets "..." appended, so a 20-character name shows 13 characters and the
            // ellipsis.
            var sourceName = recordsBean.sourceName.orEmpty()
            if (sourceName.length > 13) {
                sourceName = sourceName.substring(0, 13);
                sourceName += ("...");
            }
            SpanUtils.with(holder.binding.tvRelatedDrug)
                .append("常和")
                .append(sourceName)
                .setForegroundColor(Color.parseColor("#FF8667"))
                .append("搭配治疗")
                .create()
            // An exception from the arithmetic or conversions below leaves the score text
            // unchanged.
            try {
                if (adjustIntervalPrice) {
                    // Points are the gap between clinic and low price, times the index, times 10.
                    // The result is raised to at least 1, then truncated by toInt. For example,
                    // prices 20 and 18 with index 0.5 give 10.
                    var integralIn = ((recordsBean.clinicPrice - recordsBean.lowPrice) * recordsBean.index.toFloat() * 10).toDouble()
                    if (integralIn < 1.0) {
                        integralIn=1.0
                    }
                    val formatIntegral = integralIn.toInt()

                    SpanUtils.with(tvIndexOrIntegral)
                        .append("积分 ")
                        .appendSpace(10)
                        .append(formatIntegral.toString())
                        .setForegroundColor(Color.parseColor("#FF4d4d"))
                        .create()
                } else {
                    // The index is scaled by 100 with a floor of 1. The BigDecimal is built from
                    // the double's string, so it keeps the short decimal text rather than the
                    // exact binary value.
                    var indexIn = recordsBean.index.toDouble() * 100
                    if (indexIn < 1) indexIn = 1.0
                    val indexOut = FormatUtils.formatBigDecimalMost2(BigDecimal(indexIn.toString()))
                    SpanUtils.with(tvIndexOrIntegral)
                        .append("指数 ")
                        .appendSpace(10)
                        .append(indexOut)
                        .setForegroundColor(Color.parseColor("#FF4d4d"))
                        .create()
                }

            }catch (e:Exception){

            }
            if (DoctorDao.getDoctorData().sunshine){
                tvIndexOrIntegral.visibility=View.GONE
            }
            tvPrice.text = "¥" + recordsBean.clinicPrice

        }
    }
}
