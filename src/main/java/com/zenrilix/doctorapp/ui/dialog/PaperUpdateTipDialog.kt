/*
 * Shows a tip sheet at the bottom of the screen that closes when its tip layout is tapped. It
 * returns nothing through onBasicInterface.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogPaperTipBinding

class PaperUpdateTipDialog(context: Context, onBasicInterface: OnBasicInterface) :
    BaseDialog<DialogPaperTipBinding>(context, R.style.BaseDialog, onBasicInterface) {


    override fun initData() {
        super.initData()
        mBinding.llPaperTip.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_centre)
        val m = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(m)
        // Multiplying by 100 and dividing by 100 leaves the full screen width, so the sheet spans
        // edge to edge, and the height is taken from the window attributes.
        window.setLayout(m.widthPixels * 100 / 100, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
