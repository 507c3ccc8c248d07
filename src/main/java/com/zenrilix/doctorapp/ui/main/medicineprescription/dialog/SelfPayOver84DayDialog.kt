/*
 * Shows a centered dialog whose adjust button runs the required onAdjustDosage callback and then
 * dismisses. The close icon dismisses without any callback. onStart centers the window, applies
 * the centre animation style and sets it to 80% of the display width on a transparent background.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogSelfPayOver84DayBinding

class SelfPayOver84DayDialog(
    context: Context,
    private val onAdjustDosage: () -> Unit
) : BaseDialog<DialogSelfPayOver84DayBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()

        mBinding.tvAdjustment.setOnClickListener {
            onAdjustDosage.invoke()
            dismiss()
        }

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)

        val windowMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(windowMetrics)
        // A 720-pixel display gives 720 * 80 / 100 = 576 pixels of width.
        val width = windowMetrics.widthPixels * 80 / 100
        window.setLayout(width, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
