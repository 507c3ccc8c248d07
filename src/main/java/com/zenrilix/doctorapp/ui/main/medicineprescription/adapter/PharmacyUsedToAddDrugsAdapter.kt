/*
 * Turns a list of drug records into pharmacy rows. Each row shows labels, disease names, stock
 * text, a score or index, the price and add/reduce controls; which of these are visible depends on
 * the selected count, the stock, edit mode and the business value passed in. Add and reduce taps
 * are not applied here. They go to the listener fields with the row's price, codes, name and
 * current position, so the owner must update drugsNumber and refresh the row. Taps on the name or
 * image open a drug detail web page, and the replacement button starts a drug search seeded from
 * the brand and common name.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.setLabels
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemPharmacyUsedAddDrugBinding
import com.zenrilix.doctorapp.ui.main.sl.pharmacy.SearchDrugActivity
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import java.text.DecimalFormat

/**
 * 药房适配器
 */
class PharmacyUsedToAddDrugsAdapter(var mData: MutableList<BasicResponse.Record>,
    private val business: Int
) : BaseAdapter<BasicResponse.Record, ItemPharmacyUsedAddDrugBinding>(
    ItemPharmacyUsedAddDrugBinding::inflate, mData
) {

    var onItemClickListener: OnItemClickListener? = null
    /**
     * The owner assigns these; while a field is null, the matching tap is dropped with no effect.
     */
    var onAddClickListener: OnAddClickListener? = null
    var onReduceClickListener: OnReduceClickListener? = null

    companion object {
        private const val TAG = "PharmacyAdapter"
    }
    init {
        // Stable ids depend on getItemId returning the same value for a record across binds.
        // ivDelete is registered with the base adapter's child click ids so taps on it are
        // reported through that mechanism.
        setHasStableIds(true)
        addChildClickViewIds(R.id.ivDelete)
    }

    /**
     * A numeric specCode is used directly, e.g. "10086" gives 10086. A non-numeric one such as
     * "A12" falls back to its hashCode, so two different codes can end up with the same id.
     */
    override fun getItemId(position: Int): Long {
        val specCode = mData[position].specCode
        return try {
            specCode.toLong()
        } catch (e: Exception) {
            specCode.hashCode().toLong()
        }
    }

    override fun convert(
        holder: BaseViewHolder<ItemPharmacyUsedAddDrugBinding>, item: BasicResponse.Record
    ) {
        // This is positional destructuring through Record's componentN functions, and underscores
        // skip fields. Reordering Record's constructor parameters would silently change which
        // value each name receives here.
        val (
            _,
            _,
            openStatus,
            _,
            _,
            specialDisease,
            price,
            _,
            rate,
            indexCode,
            _,
            photo,
            insuranceFlag,
            costPrice,
            _,
            recomPrice,
            otherChronic,
            _,
            rxFlag,
            _,
            specCode,
            spuCode,
            spuName,
            stock,
            _,
            _,
            _,
            _,
            _,
            drugsNumber,
            recommendFlag,
            _,
            _,
            _,
            _,
            showLabels,
            commonName,
            _,
            _,
            _,
            _,
            _,
            _,
            _,
            chronicFlagBox,
            _,
            _,
            _,
            _,
            _,
            _,
            _,
            _,
            _,
            _,
            _,
            _,
            _,
            _,
            _,
            _,
            _,
            brand
        ) = item

        // Rows are recycled, so every view this method toggles is first reset to its default.
        // Without these resets, a previously bound record's visibility would leak into this one.
        holder.binding.ivEditIcon.visibility = View.GONE
        holder.binding.ivDelete.visibility = View.GONE
        if (item.isEdit) {
            holder.binding.ivEditIcon.visibility = View.VISIBLE
            holder.binding.ivDelete.visibility = View.VISIBLE
        }
        holder.binding.tvChronicNames.visibility = View.GONE
        holder.binding.ivRecommend.visibility = View.GONE
        if (recommendFlag) {
            holder.binding.ivRecommend.visibility = View.VISIBLE
        }
        holder.binding.tvRx.visibility = View.GONE
        if (rxFlag) holder.binding.tvRx.visibility = View.VISIBLE
        holder.binding.tvFlag2.visibility = View.GONE
        // chronicFlagBox is nullable, and null is treated as false.
        val chronicFlag = chronicFlagBox != null && chronicFlagBox
        LogCUtils.d(TAG,"spuName = $spuName insuranceFlag = $insuranceFlag chronicFlag = $chronicFlag")

        setLabels(
            context,
            holder.binding.tvName,
            holder.binding.tvFlag2,
            insuranceFlag,
            chronicFlag,
            showLabels,
            spuName
        )
        // Special disease text gets the prefix and other chronic names are appended after "、". For
        // example, special "A" and other "B" give "门特病种：A、B", while only other "B" gives "B". The
        // text is always set, but the line is shown only when the doctor's insuranceRegion is 2.
        if (!StringUtils.isEmpty(specialDisease) || !StringUtils.isEmpty(otherChronic)) {
            var diseaseNames: String? = null
            if (!StringUtils.isEmpty(specialDisease)) {
                diseaseNames = "门特病种：$specialDisease"
            }
            if (!StringUtils.isEmpty(otherChronic)) {
                if (diseaseNames != null) {
                    diseaseNames += "、$otherChronic"
                } else {
                    diseaseNames = otherChronic
                }
            }
            holder.binding.tvChronicNames.text = diseaseNames
            if (DoctorDao.getDoctorData().insuranceRegion == 2) {
                holder.binding.tvChronicNames.visibility = View.VISIBLE
            }
        }
        // Stock is shown in buckets: 100–999 shows "剩余99+", 99 or less (zero and negatives
        // included) shows the count, e.g. 5 gives "剩余5件", and anything above 999 shows "库存充足".
        if (stock in 100..999) {
            holder.binding.tvNumber.text = "剩余99+"
        } else if (stock <= 99) {
            holder.binding.tvNumber.text = "剩余" + stock + "件"
        } else if (stock > 999) {
            holder.binding.tvNumber.text = "库存充足"
        }

        // In the not-opened state, placeholders are shown first. With an indexCode, the labels
        // switch and rate is shown as a percentage with up to two decimals, e.g. "0.125" gives
        // "12.5"; if rate fails to parse, "**" stays. Sunshine mode uses INVISIBLE, so the hidden
        // views still keep their layout space.
        if (openStatus == "未开通") {
            holder.binding.tvHas.text = "积分"
            holder.binding.tvIndex.text = "**"
            holder.binding.tvNameInfo.text = "云诊价"
            if (!StringUtils.isEmpty(indexCode)) {
                holder.binding.tvHas.text = "指数"
                holder.binding.tvNameInfo.text = "价格"
                holder.binding.tvHas.visibility = View.VISIBLE
                holder.binding.tvIndex.visibility = View.VISIBLE
                //阳光采购隐藏积分/指数
                if (DoctorDao.getDoctorData().sunshine) {
                    holder.binding.tvHas.visibility = View.INVISIBLE
                    holder.binding.tvIndex.visibility = View.INVISIBLE
                }
                try {
                    val ratePercent = rate.toFloat() * 100
                    val df = DecimalFormat("0.##")
                    val s = df.format(ratePercent)
                    holder.binding.tvIndex.text = s
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            holder.binding.tvNameInfo.text = "云诊价"
            holder.binding.tvHas.visibility = View.VISIBLE
            holder.binding.tvIndex.visibility = View.VISIBLE
            holder.binding.tvHas.text = "积分"
            // The score is (price − costPrice) × rate × 10, truncated. For example, price 30, cost
            // 20 and rate "0.05" give 5. Any rounded value below 1 is shown as "1". When an
            // indexCode exists, the score is replaced by rate × 100 floored, e.g. "0.125" gives
            // 12.
            var score: Float = ((price - costPrice) * rate.toDouble() * 10).toInt().toFloat()
            try {
                if (Math.round(score) < 1) {
                    holder.binding.tvIndex.text = "1"
                } else {
                    holder.binding.tvIndex.text = "" + Math.round(score)
                }
                if (!StringUtils.isEmpty(indexCode)) {
                    score = rate.toFloat() * 100
                    holder.binding.tvIndex.text = "" + Math.floor(score.toDouble())
                        .toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The price always has two decimals, e.g. 12.5 becomes "¥12.50".
        val decimalFormat = DecimalFormat("#####0.00")
        holder.binding.mvComponyPrice.text = "¥" + decimalFormat.format(price)
//加药减药操作 根据已选择的药数量来展示
        if (drugsNumber > 0) {
            holder.binding.ivDrugsReduce.visibility = View.VISIBLE
            holder.binding.tvDrugsNumber.visibility = View.VISIBLE
            holder.binding.tvDrugsNumber.text = "" + drugsNumber
        } else {
            holder.binding.ivDrugsReduce.visibility = View.INVISIBLE
            holder.binding.tvDrugsNumber.visibility = View.INVISIBLE
        }
        // These views are reset before the stock check below, which may show them again.
        holder.binding.tvFindReplace.visibility = View.GONE
        holder.binding.llDrugsNumber.visibility = View.VISIBLE
        holder.binding.tvInventoryShortage.visibility = View.GONE
        holder.binding.view.visibility = View.GONE
        //购药数大于库存或无库存 显示补货中
        if (drugsNumber > stock || stock <= 0) {
            holder.binding.tvInventoryShortage.visibility = View.VISIBLE
            holder.binding.view.visibility = View.VISIBLE
            holder.binding.tvInventoryShortage.text = "补货中"
            //开方替换
            if (business == 2) {
                if (stock <= 0) {
                    if (!item.isEdit) {
                        holder.binding.tvFindReplace.visibility = View.VISIBLE
                    }
                    holder.binding.llDrugsNumber.visibility = View.GONE
                }
            }
        }
        //药品图片
        Glide.with(context)
            .load(photo)
            .into(holder.binding.ivImg)

        // Edit mode hides the count controls whatever the stock block decided, so this check has
        // to come after that block.
        if (item.isEdit) {
            holder.binding.llDrugsNumber.visibility = View.GONE
        }

        // The check uses drugsNumber as captured at bind time: with stock 3, count 2 passes and
        // count 3 shows a toast. The position is looked up when the tap happens, so it matches the
        // record's current place in the list.
        holder.binding.ivDrugsAdd.setOnClickListener {
            if (drugsNumber < stock) {
                onAddClickListener?.onAddClick(
                    "" + recomPrice, specCode, spuCode, spuName, getItemPosition(item)
                )
            } else {
                ToastUtil.toastShortMessage("库存不足")
            }
        }

        // No lower bound is checked here; the listener decides what reducing below one means.
        holder.binding.ivDrugsReduce.setOnClickListener {
            onReduceClickListener?.onReduceClick(
                "" + recomPrice, specCode, spuCode, spuName, getItemPosition(item)
            )
        }

        // The detail URL is homeUrlNew plus the drug detail path with spuCode as the merchantSpu
        // query value; the image tap below opens the same page.
        holder.binding.tvName.setOnClickListener {
            val url = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu=" + spuCode
            context.startActivity(
                WebViewActivity.newIntent(
                    context,
                    url,
                    ""
                )
            )
        }

// 点击图片跳转详情
    holder.binding.ivImg.setOnClickListener {
        val url = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu=" + spuCode
        context.startActivity(
            WebViewActivity.newIntent(
                context,
                url,
                ""
            )
        )
    }

        // Debouncing keeps rapid taps from starting several searches. Each accepted tap logs a
        // page event first. The keyword is brand and common name joined by a space, e.g. "X Y", or
        // the common name alone when brand is empty. spuCode is sent under the "sku" extra, and
        // the two business extras are fixed values.
        holder.binding.tvFindReplace.setOnClickListener(object :
            ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance().onEventMessage(
                    PageEventConstants.PAGE_ADD_MEDICATION, "找替代"
                )
                val keyWord = if (StringUtils.isEmpty(brand)) {
                    commonName
                } else {
                    "$brand $commonName"
                }
                val intent = Intent(context, SearchDrugActivity::class.java)
                intent.putExtra("keyWord", keyWord)
                intent.putExtra(
                    "secondary_business",
                    1
                )
                intent.putExtra("sku", spuCode)
                intent.putExtra("business", 0)
                context.startActivity(intent)

            }
        })

    }


    interface OnItemClickListener {
        fun onItemClick(platformCode: String, specCode: String, position: Int)
    }

    //删除药品事件
    interface OnDeleteClickListener {
        fun onDeleteClick(cloudClinicPharmacyId: String, position: Int)
    }

    //加药事件
    interface OnAddClickListener {
        /**
         * position comes from getItemPosition at tap time, not from the bind.
         */
        fun onAddClick(
            recomPrice: String, specCode: String, spuCode: String, spuName: String,
            position: Int
        )
    }

    //减药事件
    interface OnReduceClickListener {
        fun onReduceClick(
            recomPrice: String, specCode: String, spuCode: String, spuName: String,
            position: Int
        )
    }

}
