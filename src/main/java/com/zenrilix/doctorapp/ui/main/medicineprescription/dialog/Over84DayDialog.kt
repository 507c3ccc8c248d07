/*
 * Warns about records that pass RecordsBean.filterOver84DayList and lets the user choose how to go
 * on. The list is filtered and bound once in the constructor. "Continue" calls onSuccess on the
 * same callback cast to OnBasicInterface, "adjust" calls onClose, and the close icon only
 * dismisses. Each button dismisses the dialog after its callback.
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
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogOver84dayBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.Over84DayAdapter

class Over84DayDialog constructor(
    context: Context,
    listRecordsBean: MutableList<RecordsBean>,
    private val onCloseInterface: OnCloseInterface,
) : BaseDialog<DialogOver84dayBinding>(context, R.style.BaseDialog) {

    init {
        // Only the filtered records are shown, not the whole list that was passed in.
        val list = RecordsBean().filterOver84DayList(listRecordsBean)
        mBinding.rvDrugs.layoutManager = LinearLayoutManager(context)
        val adapter = Over84DayAdapter()
        mBinding.rvDrugs.adapter = adapter
        adapter.setList(list)
    }

    override fun initViews() {
        super.initViews()
        // Builds a two-line label with a larger first line and a smaller second line, using the
        // resource sizes truncated to whole pixels. Any exception is swallowed, and the button
        // then keeps its layout text.
        try{
            val size=context.resources.getDimension(R.dimen.textSize_16sp)
            val size1=context.resources.getDimension(R.dimen.textSize_14sp)
            SpanUtils.with(mBinding.tvCommit)
                .append("继续开方").setFontSize(size.toInt())
                .append("\n(自费支付)").setFontSize(size1.toInt())
                .create()
        }catch (e:Exception){

        }

        mBinding.tvCommit.setOnClickListener {
            (onCloseInterface as OnBasicInterface).onSuccess()
            dismiss()
        }

        mBinding.tvAdjustment.setOnClickListener {
            onCloseInterface.onClose()
            dismiss()
        }

        // Closing calls neither callback, so the caller gets no result.
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        window!!.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.dialog_centre)
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)//获取屏幕尺寸
            // The dialog is 80% of the screen width and keeps its current height, as in
            // AgeSelectDialog.
            setLayout(dm.widthPixels * 80 / 100, attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
