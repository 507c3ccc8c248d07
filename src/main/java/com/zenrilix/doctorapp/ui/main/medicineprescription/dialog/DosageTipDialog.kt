/*
 * Shows a long-prescription tip dialog: a line with the day limit, a line with the remaining days,
 * and a table of past dosage records parsed from the record's JSON. The init block builds the
 * table rows and fills both text lines. The limit comes from resolveLimitDosage, which uses the
 * rule already triggered on the record or else infers one through getMatchedRule. DosageAdapter
 * styles the first row as the table header and the last row as the rounded footer. initViews wires
 * the close icon, and onStart sizes the window to 85% of the screen width.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogDosageTipBinding
import com.zenrilix.doctorapp.databinding.ItemTipDosageBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.LongRxLimitHelper
import java.lang.reflect.Type

/**
 * <pre>
 * desc   : 长处方剩余可开天数提示弹窗
 * </pre>
 */
class DosageTipDialog(context: Context, recordsBean: RecordsBean,
                      onCloseInterface: OnBasicInterface) : BaseDialog<DialogDosageTipBinding>(
    context,
    R.style.BaseDialog, onCloseInterface
) {

    init {
        // The first element is a header row whose fields hold the column titles instead of data,
        // so the adapter's position 0 always shows the titles.
        val mList: MutableList<AddDrugsNewData.ProductUsedDay> = ArrayList()
        val dosageFirst = AddDrugsNewData.ProductUsedDay()
        dosageFirst.createTime = "日期"
        dosageFirst.usageFrequency = "用量"
        dosageFirst.amount = "数量"
        dosageFirst.days = "天数"
        mList.add(dosageFirst)
        // A null result, from no limit item or no rule limit above zero, makes the text fall back
        // to 84 days.
        val limitDosage: Int? = resolveLimitDosage(recordsBean)
        mBinding.tvLimitDay.text = "长处方用量限制可开天数：${limitDosage ?: 84}天"
        mBinding.tvSurplusDay.text = "剩余可开天数：${recordsBean.remainUsedDay}天"
        val productUsedDayInfo: String? = recordsBean.productUsedDayInfo
        // Without the JSON the recycler view gets no layout manager or adapter, so no table is
        // shown, not even the header row.
        if (productUsedDayInfo != null) {
            val listType: Type =
                object : TypeToken<List<AddDrugsNewData.ProductUsedDay>>() {}.type
            val productUsedDays: List<AddDrugsNewData.ProductUsedDay> =
                GsonUtils.fromJson(productUsedDayInfo, listType)
            mList.addAll(productUsedDays)
            mBinding.rvDosage.layoutManager = LinearLayoutManager(context)
            val mAdapter = DosageAdapter()
            mAdapter.setList(mList)
            mBinding.rvDosage.adapter = mAdapter
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.ivClose.setOnClickListener { v: View -> dismiss() }
    }

    /** 已命中的规则优先，取该规则的用量限制天数；无有效限制时返回 null。 */
    private fun resolveLimitDosage(recordsBean: RecordsBean): Int? {
        // If no limit item can be parsed, there is no limit, and no rule is checked.
        val item = LongRxLimitHelper.parseLongRxLimitItem(recordsBean) ?: return null
        // A rule already triggered on the record wins, and only RULE_NONE falls through to
        // inference. For example, RULE_NONE with a valid rule1 and no valid rule2 or rule3 reads
        // rule1's limitDosage.
        val ruleUsed = LongRxLimitHelper.getTriggeredRule(recordsBean)
            .takeIf { it != LongRxLimitHelper.RULE_NONE } ?: getMatchedRule(recordsBean, item)
        val limit: Int? = when (ruleUsed) {
            LongRxLimitHelper.RULE_1 -> item.rule1?.limitDosage
            LongRxLimitHelper.RULE_2 -> item.rule2?.limitDosage
            LongRxLimitHelper.RULE_3 -> item.rule3?.limitDosage
            else -> null
        }
        // Zero or negative limits count as none, so the caller shows its default.
        return if (limit != null && limit > 0) limit else null
    }

    /** 按有效规则推断：规则2优先；规则1、3都有效时取剩余天数较少者；都无效返回0。 */
    private fun getMatchedRule(
        recordsBean: RecordsBean,
        longRxLimitItem: AddDrugsNewData.LongRxLimitItem,
    ): Int {
        // Rule 2 is picked only while the record has not already applied it, and then it beats
        // rules 1 and 3.
        if (!recordsBean.isLongRxRule2Applied && longRxLimitItem.rule2?.isValid == true) {
            return LongRxLimitHelper.RULE_2
        }
        val rule1Valid = longRxLimitItem.rule1?.isValid == true
        val rule3Valid = longRxLimitItem.rule3?.isValid == true
        return when {
            // A missing remaining-day count acts as Int.MAX_VALUE, so it never counts as the
            // smaller one. A tie keeps RULE_1 because the comparison is strict. Example: rule1
            // with 30 days left and rule3 with 20 days left gives RULE_3.
            rule1Valid && rule3Valid ->
                if ((longRxLimitItem.rule1?.remainUsedDay ?: Int.MAX_VALUE) >
                    (longRxLimitItem.rule3?.remainUsedDay ?: Int.MAX_VALUE)
                ) {
                    LongRxLimitHelper.RULE_3
                } else {
                    LongRxLimitHelper.RULE_1
                }
            rule1Valid -> LongRxLimitHelper.RULE_1
            rule3Valid -> LongRxLimitHelper.RULE_3
            else -> LongRxLimitHelper.RULE_NONE
        }
    }

    class DosageAdapter :
        BaseAdapter<AddDrugsNewData.ProductUsedDay, ItemTipDosageBinding>(ItemTipDosageBinding::inflate) {
        override fun convert(
            holder: BaseViewHolder<ItemTipDosageBinding>,
            item: AddDrugsNewData.ProductUsedDay,
        ) {
            holder.binding.tvDate.text = item.createTime
            // Data rows show the frequency, then on a second line the per-dose amount followed by
            // sku.
            holder.binding.tvDosage.text = item.usageFrequency.toString() + "\n每次" + item.usageDosage + item.sku
            holder.binding.tvNumber.text = item.amount
            holder.binding.tvDayNumber.text = item.days
            // This is reset on every bind because a recycled holder may have had its divider
            // hidden as a last row.
            holder.binding.line4.visibility = View.VISIBLE
            // Position 0 is checked before the last-row branch, so a list holding only the header
            // row gets header styling and keeps its divider. The header row also drops the
            // per-dose line.
            if (holder.layoutPosition == 0) {
                holder.binding.item.setBackgroundResource(R.drawable.bg_ffd1d1_top_r15)
                holder.binding.tvDosage.text = item.usageFrequency.toString()
            } else if (holder.layoutPosition == data.size - 1) {
                holder.binding.item.setBackgroundResource(R.drawable.bg_fff3e9_b_r15)
                holder.binding.line4.visibility = View.GONE
            } else {
                holder.binding.item.setBackgroundColor(Color.parseColor("#FFF3E9"))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        //宽度占屏幕宽度85%
        val horizontalMargin = dm.widthPixels * 85 / 100
        dialogWindow.setLayout(horizontalMargin, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
