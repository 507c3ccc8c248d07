/*
 * Shows a centered confirmation dialog with one primary action and an optional close icon. Each
 * control runs its own optional callback and then dismisses the dialog. initViews copies the
 * constructor values into the binding. onStart then sizes the window to 80% of the display width
 * on a transparent background.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogPrescriptionComplianceBinding

class PrescriptionComplianceDialog(
    context: Context,
    private val content: String,
    private val primaryText: String,
    private val showCloseIcon: Boolean = false,
    private val onPrimaryClick: (() -> Unit)? = null,
    private val onCloseClick: (() -> Unit)? = null
) : BaseDialog<DialogPrescriptionComplianceBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()

        mBinding.tvContent.text = content
        mBinding.tvPrimary.text = primaryText

        // The same flag decides below whether back press can cancel the dialog. With the icon
        // hidden, the primary button is the only way out, and outside taps never cancel.
        mBinding.ivClose.isVisible = showCloseIcon
        ClickUtils.expandClickArea(mBinding.ivClose, 20)

        mBinding.ivClose.setOnClickListener {
            onCloseClick?.invoke()
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            dismiss()
        }

        mBinding.tvPrimary.setOnClickListener {
            onPrimaryClick?.invoke()
            dismiss()
        }

        setCancelable(showCloseIcon)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        // Returns early when the dialog has no window, which leaves the default placement and
        // size.
        val window = window ?: return
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)

        val windowMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(windowMetrics)
        // Integer arithmetic: a 1080-pixel display gives 1080 * 80 / 100 = 864 pixels, and the
        // height keeps the current layout value.
        val width = windowMetrics.widthPixels * 80 / 100

        window.setLayout(width, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
