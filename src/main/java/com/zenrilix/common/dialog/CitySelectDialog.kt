/*
 * Centered dialog using the basic layout; it stores the callback through BaseDialog but attaches
 * no listeners of its own.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.R
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogBasicBinding

/**
 * 城市选择
 */
class CitySelectDialog(context: Context,
                       onBasicInterface: OnBasicInterface
) : BaseDialog<DialogBasicBinding>(context, R.style.BaseDialog,onBasicInterface) {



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
        // Multiplying before dividing keeps the 80% width exact in integer math: a 1080 px display
        // gives 864 px, replacing the full width set by BaseDialog.
        dialogWindow.setLayout(dm.widthPixels * 80 / 100, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
