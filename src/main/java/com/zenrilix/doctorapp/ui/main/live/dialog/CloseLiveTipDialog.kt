/*
 * Shows a centred two-button prompt about closing a live session. timeBus picks which of two text
 * views is shown, and widthX sets the width as a percentage of the screen. Cancel only dismisses;
 * confirm dismisses and then calls onSuccess on the callback.
 */
package com.zenrilix.doctorapp.ui.main.live.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View

import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogCloseLiveTipBinding
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.doctorapp.R

class CloseLiveTipDialog(
    context: Context,
    onBasicInterface: OnBasicInterface,
    private val timeBus: Int = 2,
    private val widthX: Int = 80
) :
    BaseDialog<DialogCloseLiveTipBinding>(context, R.style.BaseDialog, onBasicInterface) {

    override fun initViews() {
        super.initViews()

        mBinding.tvContent.visibility = View.GONE
        mBinding.tvTitle.visibility = View.VISIBLE

        // Both views are reset first so exactly one of them shows. timeBus 1 shows tvContent, and
        // every other value, including the default 2, shows tvTitle.
        if (timeBus == 1) {
            mBinding.tvContent.visibility = View.VISIBLE
            mBinding.tvTitle.visibility = View.GONE
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            dismiss()
            onBasicInterface.onSuccess()
        }

    }

    override fun onStart() {
        super.onStart()
        LogCUtils.d("CloseLiveTipDialog", "widthX = $widthX")
        val window = this.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        val attr = window.attributes
        // Multiplying before dividing keeps integer precision: widthX 80 on a 1080 px display
        // gives 864 px, and widthX 100 gives the full width.
        window.setLayout(dm.widthPixels * widthX / 100, attr.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
