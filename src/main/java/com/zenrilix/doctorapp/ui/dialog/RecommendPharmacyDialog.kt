/*
 * Shows a confirm-or-cancel prompt centred vertically. Confirming calls onSuccess on the callback
 * passed to BaseDialog and then dismisses, while cancelling closes without any callback.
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
import com.zenrilix.doctorapp.databinding.DialogRecommendPharmacyBinding

class RecommendPharmacyDialog(context: Context, onBasicInterface: OnBasicInterface) : BaseDialog<DialogRecommendPharmacyBinding>(context, R.style.BaseDialog,onBasicInterface) {


    override fun initViews() {
        super.initViews()
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvConfirm.setOnClickListener {
            // The callback runs first, so it executes while the dialog is still showing.
            onBasicInterface.onSuccess()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val win = window!!
        win.setGravity(Gravity.CENTER_VERTICAL)
        win.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        win.windowManager.defaultDisplay.getMetrics(dm)
        // Width is derived from the window's current width attribute instead of the display
        // metrics, and the height stays unchanged.
        win.setLayout(win.attributes.width / 100 * 80, win.attributes.height)
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
