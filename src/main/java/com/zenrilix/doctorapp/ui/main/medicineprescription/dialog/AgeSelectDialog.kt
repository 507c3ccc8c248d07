/*
 * A centred dialog built on BaseDialog with the shared age-selection layout. The dialog hands
 * onBasicInterface to the base class and adds only window sizing and styling when it is shown.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogSelectAgeBinding
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R

/**
 * 自定义弹窗实例
 */
class AgeSelectDialog(context: Context, onBasicInterface: OnBasicInterface) :
    BaseDialog<DialogSelectAgeBinding>(context, R.style.BaseDialog, onBasicInterface) {

    override fun initViews() {
        super.initViews()
    }

    /**
     * The width is 80% of the screen and the height keeps the window's current value. Multiplying
     * before dividing keeps the integer result exact, so a 1080-pixel screen gives 864, not 0.
     */
    override fun onStart() {
        super.onStart()
        window!!.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.dialog_centre)
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)//获取屏幕尺寸
            setLayout(dm.widthPixels * 80 / 100, attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
