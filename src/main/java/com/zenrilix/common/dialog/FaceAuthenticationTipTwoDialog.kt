/*
 * Centered dialog on its own layout that adds no listeners; BaseDialog keeps the callback in
 * onBasicInterface, and the window is resized on every onStart.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.R
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogFaceAuthenticationTipTwoBinding

class FaceAuthenticationTipTwoDialog(context: Context,
                                     onBasicInterface: OnBasicInterface
) : BaseDialog<DialogFaceAuthenticationTipTwoBinding>(context, R.style.BaseDialog,onBasicInterface) {


    override fun initData() {
        super.initData()

    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = this.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        // Each start overrides BaseDialog's full-width layout with 80% of the display: 1440 px
        // gives 1152 px.
        dialogWindow.setLayout(dm.widthPixels * 80 / 100, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
