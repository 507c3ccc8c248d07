/*
 * Shows a guide pinned to the top of the window at the full display width, and tapping the tip
 * area closes it.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogPescriptionTemplateAdjustGuideonceBinding

class PrescriptionTemplateAdjustGuideOnceDialog(context: Context) : BaseDialog<DialogPescriptionTemplateAdjustGuideonceBinding>(context, R.style.BaseDialog) {

    override fun initData() {
        super.initData()
        mBinding.llPaperTip.setOnClickListener { dismiss() }
        // Turns the leading line image 180 degrees from how the layout draws it.
        mBinding.ivLeadingLine.rotation = 180f
    }

    override fun onStart() {
        super.onStart()
        val win = window!!
        win.setGravity(Gravity.TOP)
        win.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        win.windowManager.defaultDisplay.getMetrics(dm)
        // Multiplying before dividing keeps the full width, e.g. 1080 × 100 / 100 = 1080.
        win.setLayout(dm.widthPixels * 100 / 100, win.attributes.height)
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
