/*
 * Shows a centered single-herb notice whose only action is a confirm button that dismisses it, and
 * keeps the HerbsItem passed in as mHerbs. onStart sets the window to 80 percent of the display
 * width and clears the window background to transparent.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogCheckSingleHerbsBinding

class CheckSingleHerbsDialog(context: Context,herbsData: HerbsItem) : BaseDialog<DialogCheckSingleHerbsBinding>(context, R.style.BaseDialog) {

    private val mHerbs = herbsData


    override fun initViews() {
        super.initViews()
        mBinding.tvConfirm.setOnClickListener { dismiss() }
    }


    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        val lp = window.attributes
        // Integer math, e.g. a 1080 px display gives 864 px; the current height is kept.
        lp.width = metrics.widthPixels * 80 / 100
        window.setLayout(lp.width, lp.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
