/*
 * Shows a centered dialog listing long-prescription drugs whose dosage breaks a day limit. The
 * list is filtered once in the initializer and shown through Over84DayAdapter. initViews wires the
 * buttons: continuing reports onSuccess, adjusting reports onClose, and the close icon only
 * dismisses without telling the caller. onStart sizes the window.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.common.utils.DrugUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogOver84dayBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.LongRxLimitHelper
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.Over84DayAdapter

/**
 * The caller must pass an onCloseInterface that also implements OnBasicInterface, because the
 * commit button casts it and would throw ClassCastException otherwise.
 */
class OverLimitDayDialog(
    context: Context,
    listRecordsBean: List<RecordsBean>,
    private val onCloseInterface: OnCloseInterface
) : BaseDialog<DialogOver84dayBinding>(context, R.style.BaseDialog) {

    init {
        val filterOverLimitDayList = filterOverLimitDayList(listRecordsBean)
        mBinding.rvDrugs.layoutManager = LinearLayoutManager(context)
        val over84DayAdapter = Over84DayAdapter()
        mBinding.rvDrugs.adapter = over84DayAdapter
        over84DayAdapter.setList(filterOverLimitDayList)
    }

    private fun filterOverLimitDayList(listRecordsBean: List<RecordsBean>): List<RecordsBean> {
        return listRecordsBean.filter {
            // Only records opened as long prescriptions and not marked appropriate are checked. A
            // record is kept when its days exceed 84 or overrun the remaining days, e.g. usageDays
            // 30 with remainUsedDay 20 gives -10 and is kept, while 30 with 40 is dropped.
            if (it.isOpenLongRxDosage && !it.isAppropriateDosage) {
                val usageDays = DrugUtils.calculateDosageDays(
                    it,
                    { it.amountPerSku },
                    { it.number },
                    { it.usageFrequency },
                    { it.usageDosage })
                // Uses the helper's display value when it is non-null and falls back to the
                // record's own remainUsedDay otherwise.
                val remainUsedDay = LongRxLimitHelper.getDisplayRemainUsedDay(it) ?: it.remainUsedDay
                usageDays > 84 || (remainUsedDay - usageDays) < 0
            } else {
                false
            }
        }
    }

    override fun initViews() {
        super.initViews()
        try {
            val primaryFontSize = context.resources.getDimension(R.dimen.textSize_16sp)
            val hintFontSize = context.resources.getDimension(R.dimen.textSize_14sp)
            // Sets the commit label as two spans on separate lines, the second line at the smaller
            // 14sp dimension, with float pixel sizes truncated to int.
            SpanUtils.with(mBinding.tvCommit)
                .append("继续开方")
                .setFontSize(primaryFontSize.toInt())
                .append("\n(自费支付)")
                .setFontSize(hintFontSize.toInt())
                .create()
        } catch (e: Exception) {
        }
        mBinding.tvCommit.setOnClickListener {
            (onCloseInterface as OnBasicInterface).onSuccess()
            dismiss()
        }
        mBinding.tvAdjustment.setOnClickListener {
            onCloseInterface.onClose()
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        // Width is 80 percent of the screen, multiplied before dividing, e.g. 1080 px gives 864.
        // The height keeps the window's current attribute value.
        dialogWindow.setLayout(dm.widthPixels * 80 / 100, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
