/*
 * Confirmation dialog whose OK button reports success through the callback with an empty string
 * before closing, while the close button just dismisses. Listeners are attached in initViews, once
 * the window is attached.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.R
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogCommitReviewBinding

class CommitReviewDialog(context: Context,
                         callBack: OnBasicInterface
) : BaseDialog<DialogCommitReviewBinding>(context, R.style.BaseDialog,callBack) {

    override fun initViews() {
        super.initViews()
        mBinding.tvClose.setOnClickListener {
            this.dismiss()
        }
        mBinding.ok.setOnClickListener {
            onBasicInterface.onSuccess("")
            dismiss()
        }
    }

    override fun initData() {
        super.initData()

    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = this.window!!
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        // The width comes from the window's current width, which BaseDialog set to the display
        // width; dividing first truncates, so 1080 px gives 10 * 80 = 800 px.
        dialogWindow.setLayout(dialogWindow.attributes.width / 100 * 80, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
