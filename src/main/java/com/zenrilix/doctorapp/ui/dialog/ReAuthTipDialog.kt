/*
 * Shows a centred prompt with an OK button and a close icon. OK reports success through the
 * callback given to BaseDialog and then closes the dialog, while the close icon only dismisses it.
 * The window is 80 percent of the display width.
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
import com.zenrilix.doctorapp.databinding.DialogReAnthBinding

class ReAuthTipDialog(
    context: Context,
    state: Boolean,
    onBasicInterface: OnBasicInterface
) :
    BaseDialog<DialogReAnthBinding>(context, R.style.BaseDialog, onBasicInterface) {

    override fun initData() {
        super.initViews()
        mBinding.tvOk.setOnClickListener {
            // The callback fires before dismiss, while the dialog is still on screen.
            onBasicInterface.onSuccess("")
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val win = this.window!!
        win.setGravity(Gravity.CENTER)
        win.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        win.windowManager.defaultDisplay.getMetrics(dm)
        // Multiplying before dividing keeps precision: a 1080-pixel display gives 1080 × 80 / 100
        // = 864.
        win.setLayout(dm.widthPixels * 80 / 100, win.attributes.height)
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
