/*
 * Binds one drug search result into a row showing badges, popularity, restriction notes, stock, a
 * score, the price and the doctor's chosen quantity. Rows are recycled, so most views are first
 * reset to GONE and only shown again when the item's flags call for them. The adjustIntervalPrice
 * text decides between an index derived from commission and points derived from the price gap. The
 * doctor data in DoctorDao is read during binding to hide scores or reveal restriction notes. Each
 * record's number field drives the quantity controls. Taps on those controls and on the name,
 * image and reminder views are registered as child clicks.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.extensions.getOrFalse
import com.zenrilix.common.extensions.getOrZero
import com.zenrilix.common.extensions.setLabels
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemSearchDrugBinding
import java.text.DecimalFormat
import kotlin.math.roundToInt

/** 查询药品库适配 */

class SearchDrugsAdapter : BaseAdapter<BasicResponse.Record, ItemSearchDrugBinding>(ItemSearchDrugBinding::inflate) {

    init {
        addChildClickViewIds(
            R.id.iv_drugs_add, R.id.iv_drugs_reduce, R.id.tvName,
            R.id.iv_img,R.id.tvRemind)
    }

    override fun convert(
        holder: BaseViewHolder<ItemSearchDrugBinding>,
        recordsBean: BasicResponse.Record
    ) {
        // Each flag-driven view is set to GONE before its condition is checked, so a reused holder
        // never keeps a badge from the previous item.
        holder.binding.tvChronicNames.visibility=View.GONE
        holder.binding.ivRecommend.visibility=View.GONE
        if (recordsBean.ad) {
            holder.binding.ivRecommend.visibility = View.VISIBLE
        }

        holder.binding.tvRx.visibility = View.GONE
        //处方药
        if (recordsBean.rxFlag) {
            holder.binding.tvRx.visibility = View.VISIBLE
        }

        holder.binding.ivAddArrow.visibility = View.GONE
        if (recordsBean.doctorIncomeRiseFlag.getOrFalse()) {
            holder.binding.ivAddArrow.visibility = View.VISIBLE
        }


        // tvFlag2 is hidden here, so it stays hidden unless the setLabels call below shows it.
        holder.binding.tvFlag2.visibility = View.GONE

        setLabels(
            context,
            holder.binding.tvName,
            holder.binding.tvFlag2,
            recordsBean.insuranceFlag,
            recordsBean.chronicFlag.getOrFalse(),
            recordsBean.showLabel,
            recordsBean.spuName
        )

        // Null popularity counts as zero. A value of 10 or less displays "10", 11 through 998
        // displays the number, and 999 or more displays "999+". For example, 500 shows 500 and
        // 1200 shows "999+".
        var popularity = recordsBean.popularity.getOrZero()
        val popularityOut = if (popularity <= 10) {
            "10"
        } else if (popularity in 11..998) {
            popularity.toString()
        } else  {
            "999+"
        }
        holder.binding.tvUsedNumber.visibility = View.GONE
        //是否展示已有多少医生在用
        if (popularity >= 11) {
            holder.binding.tvUsedNumber.visibility = View.VISIBLE
        }
        holder.binding.tvUsedNumber.text = "已有${popularityOut}位医生使用"

        //门特病种
        //禁忌

        if (!StringUtils.isEmpty(recordsBean.chronicDiseases) || !StringUtils.isEmpty(
                recordsBean.restrictionsCaption
            )
        ) {

            // The text joins the labelled chronic-disease list and the restrictions caption with
            // the enumeration comma, or holds whichever one is present.
            var names: String? = null

            //门特病种
            if (!StringUtils.isEmpty(recordsBean.chronicDiseases)) {
                names =  "门特病种：" + recordsBean.chronicDiseases
            }

            //禁忌&慢性病
            if (!StringUtils.isEmpty(recordsBean.restrictionsCaption)) {
                names = if (names != null) {
                    "$names、${recordsBean.restrictionsCaption}"
                } else {
                    recordsBean.restrictionsCaption
                }

            }
            holder.binding.tvChronicNames.text=names

            //医保
            if (DoctorDao.getDoctorData().insuranceRegion==2){
                holder.binding.tvChronicNames.visibility = View.VISIBLE
            }

        }

        //剩余数量
        if (recordsBean.stock in 100..999) {
            holder.binding.tvNumber.text = "剩余99+"
        } else if (recordsBean.stock <= 99) {
            holder.binding.tvNumber.text = "剩余${recordsBean.stock}件"
        } else if (recordsBean.stock > 999) {
            holder.binding.tvNumber.text = "库存充足"
        }
        var y = 0f


        // When adjustIntervalPrice equals "未开通", the row starts with the points label and a masked
        // "**" value. It switches to an index only when earnings is non-empty.
        if (recordsBean.adjustIntervalPrice == "未开通") {
            holder.binding.tvHas.text = "积分"
            holder.binding.tvIndex.text = "**"
            holder.binding.tvNameInfo.text = "云诊价"
            //基础分润，保留两位小数
            if (!StringUtils.isEmpty(recordsBean.earnings)) {
                holder.binding.tvHas.text = "指数"
                holder.binding.tvNameInfo.text = "价格"
                holder.binding.tvHas.visibility = View.VISIBLE
                holder.binding.tvIndex.visibility = View.VISIBLE
                if (DoctorDao.getDoctorData().sunshine){
                    // INVISIBLE rather than GONE hides the index for sunshine doctors while
                    // keeping its space in the layout.
                    holder.binding.tvHas.visibility = View.INVISIBLE
                    holder.binding.tvIndex.visibility = View.INVISIBLE
                }
                try {
                    // The index is commission times 100, printed with at most two decimals and no
                    // trailing zeros. For example, commission 0.1234 gives 12.34 and 0.5 gives 50.
                    y = (recordsBean.commission.toFloat() * 100)
                    val string = DecimalFormat("0.##").format(y)
                    holder.binding.tvIndex.text = string
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        } else {
            holder.binding.tvNameInfo.text = "云诊价"
            holder.binding.tvHas.visibility = View.VISIBLE
            holder.binding.tvIndex.visibility = View.VISIBLE
            holder.binding.tvHas.text = "积分"
            // Points are the price gap times commission times 10, truncated toward zero; e.g. gap
            // 3.5 and commission 0.2 give 7.
            //最低积分显示1
            try {
                y = ((recordsBean.clinicPrice - recordsBean.lowPrice).toDouble() * recordsBean.commission.toDouble() * 10).toInt().toFloat()
                // y already holds a whole number, so rounding only converts it. Any result of zero
                // or less displays 1.
                if (y.roundToInt() < 1){
                    holder.binding.tvIndex.text = "1"
                }else{
                    holder.binding.tvIndex.text = "" + y.roundToInt()
                }

                // A non-empty earnings value replaces the points with commission times 100,
                // rounded down. For example, commission 0.257 gives 25.
                if (!StringUtils.isEmpty(recordsBean.earnings)) {

                    val tempBasicIntegral = recordsBean.commission.toFloat() * 100
                    holder.binding.tvIndex.text =
                        "" + Math.floor(tempBasicIntegral.toDouble()).toInt()

                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }


        // The price always carries two decimals, so 12.5 shows "¥12.50".
        val df = DecimalFormat("#####0.00")
        holder.binding.mvComponyPrice.text = "¥" + df.format(recordsBean.clinicPrice)



        // When the quantity is zero, INVISIBLE hides the reduce button and count but keeps their
        // space in the layout.
        if (recordsBean.number > 0) {
            holder.binding.ivDrugsReduce.visibility = View.VISIBLE
            holder.binding.tvDrugsNumber.visibility = View.VISIBLE
            holder.binding.tvDrugsNumber.text = recordsBean.number.toString() + ""
        } else {
            holder.binding.ivDrugsReduce.visibility = View.INVISIBLE
            holder.binding.tvDrugsNumber.visibility = View.INVISIBLE
        }

        holder.binding.tvInventoryShortage.visibility = View.GONE
        holder.binding.view.visibility=View.GONE
        holder.binding.llDrugsNumber.visibility=View.VISIBLE
        holder.binding.tvRemind.visibility=View.GONE
        // Items with stock of zero or less, or a chosen quantity above stock, show the "补货中"
        // label, the overlay view and the reminder in place of the quantity controls.
        if (recordsBean.stock <= 0) {
            holder.binding.tvInventoryShortage.visibility = View.VISIBLE
            holder.binding.view.visibility=View.VISIBLE
            holder.binding.tvRemind.visibility=View.VISIBLE
            holder.binding.llDrugsNumber.visibility=View.GONE

            holder.binding.tvInventoryShortage.text = "补货中"
        } else {
            if (recordsBean.number > recordsBean.stock) {

                holder.binding.tvInventoryShortage.visibility = View.VISIBLE
                holder.binding.view.visibility=View.VISIBLE
                holder.binding.tvRemind.visibility=View.VISIBLE
                holder.binding.llDrugsNumber.visibility=View.GONE
                holder.binding.tvInventoryShortage.text = "补货中"
            }
        }

        Glide.with(context)
            .load(recordsBean.imgUrl)
            .into(holder.binding.ivImg)
    }
}
