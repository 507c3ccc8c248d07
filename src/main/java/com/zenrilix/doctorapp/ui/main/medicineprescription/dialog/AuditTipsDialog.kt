/*
 * Shows a centered dialog warning that certain prescribed drugs need supporting proof from the
 * patient under insurance rules, and lists each restricted drug with its caption. The title and
 * message come from the audit response, with built-in defaults when those fields are null. The
 * constructor binds the list, and initViews wires the buttons. Tapping the adjust button calls
 * onSuccess and closes the dialog; the close icon only dismisses it.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.extensions.setExpandableLimitText
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogAudiDrugBinding
import com.zenrilix.doctorapp.databinding.ItemAudiDrugContentBinding

//处方用药限制
class AuditTipsDialog(
    context: Context,
    auditRsp: BasicResponse.AuditPrePrescriptionRsp,
    onCloseInterface: OnBasicInterface
) : BaseDialog<DialogAudiDrugBinding>(context, R.style.BaseDialog, onCloseInterface) {

    init {
        mBinding.tvTitle.text = auditRsp.warnCardTitle ?: "处方限制用药提醒"
        mBinding.tvTps1.text =
            auditRsp.warnCardMsg ?: "医保政策规定，以下药品患者需补充证明材料后方可使用处方："
        // This styled hint is the default; the corner mark replaces it only when the response
        // provides one.
        SpanUtils.with(mBinding.tvTps2)
            .append("温馨提示：").setForegroundColor("#4770F6".toColorInt())
            .append("提交后需患者上传证明并通过审核，处方方可生效")
            .create()
        auditRsp.warnCardCornerMark?.let { mBinding.tvTps2.text = it }
        val mutableList = auditRsp.drugRestrictionsCaptionItemList
        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.rvContent.adapter = DrugRestrictionsCaptionItemListAdapter().apply {
            setList(mutableList)
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.tvAdjustment.setOnClickListener {
            onBasicInterface.onSuccess()
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        // checkNotNull throws IllegalStateException if the dialog has no window when it starts.
        checkNotNull(window)
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val dm: DisplayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        val params: ViewGroup.LayoutParams = window.attributes
        // The width is 80% of the display width, e.g. 1080 px gives 864 px; the height keeps its
        // current layout value.
        val width: Int = dm.widthPixels * 80 / 100
        window.setLayout(width, params.height)
        // The window background is transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Binds each restriction item to one row, showing a numbered drug name, an expandable caption
     * and a divider line.
     */
    class DrugRestrictionsCaptionItemListAdapter :
        BaseAdapter<BasicResponse.DrugRestrictionsCaptionItem, ItemAudiDrugContentBinding>(
            ItemAudiDrugContentBinding::inflate
        ) {

        override fun convert(
            holder: BaseViewHolder<ItemAudiDrugContentBinding>,
            item: BasicResponse.DrugRestrictionsCaptionItem
        ) {
            // Numbers rows from 1 using the position getItemPosition returns, so the first item
            // shows "1." before its drug name.
            holder.binding.tvDrugName.text = "${getItemPosition(item) + 1}.${item.drugName}"
            holder.binding.tvContent.setExpandableLimitText(item.restrictionsCaption)
            // Hides the divider only on the last row; with 3 items, rows 0 and 1 show it and row 2
            // does not.
            holder.binding.line.isVisible = holder.layoutPosition != data.size - 1
        }
    }
}
