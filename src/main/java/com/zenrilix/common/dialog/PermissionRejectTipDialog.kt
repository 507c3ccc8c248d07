/*
 * Shows a centred two-button tip for a refused permission. The no button reports onClose and the
 * ok button reports onSuccess to the OnCloseInterface, and each then dismisses. Back presses and
 * outside taps are ignored, so these buttons are the way out.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import com.zenrilix.common.R
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.databinding.DialogNoBtnTipBinding

class PermissionRejectTipDialog (context: Context, oci: OnCloseInterface) : BaseDialog<DialogNoBtnTipBinding>(context,
    R.style.BaseDialog, oci) {

    init {
        mBinding.tvNo.setOnClickListener {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            oci.onClose()
            dismiss()
        }
        mBinding.tvOk.setOnClickListener {
            oci.onSuccess()
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        setCanceledOnTouchOutside(false)
    }

    override fun onBackPressed() {

    }

    override fun onStart() {
        super.onStart()
        val window: Window = this.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)

        // A 1080-pixel display gives 1080 * 80 / 100 = 864 pixels.
        window.setLayout((dm.widthPixels * 80).div(100), window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
