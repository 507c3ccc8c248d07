/*
 * Shows a centred confirm-or-cancel prompt over the live screen, sized in onStart to 80% of the
 * display width. Cancel only closes the dialog. Confirm closes it and then calls onSuccess on the
 * callback given at construction, so the caller acts only on an explicit confirm.
 */
package com.zenrilix.doctorapp.ui.main.live.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogCancelLivePreTipBinding
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R

class CancelLivePreTipDialog(
    context: Context,
    onBasicInterface: OnBasicInterface
) :
    BaseDialog<DialogCancelLivePreTipBinding>(context, R.style.BaseDialog, onBasicInterface) {

    override fun initViews() {
        super.initViews()

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            dismiss()
            onBasicInterface.onSuccess()
        }

    }

    override fun initData() {
        super.initData()
    }

    override fun onStart() {
        super.onStart()
        val window = this.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        val attr = window.attributes
        // The width is an integer percentage: a 1080 px wide display gives 1080 * 80 / 100 = 864
        // px. The height is kept at the window's current value.
        window.setLayout(dm.widthPixels * 80 / 100, attr.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
