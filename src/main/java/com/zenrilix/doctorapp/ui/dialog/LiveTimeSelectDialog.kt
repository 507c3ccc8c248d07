/*
 * Centred dialog that adds nothing to BaseDialog's views or data. It only sets the window's
 * position, animation, width and transparent background each time it starts.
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
import com.zenrilix.doctorapp.databinding.DialogLiveTimeSelectBinding

class LiveTimeSelectDialog : BaseDialog<DialogLiveTimeSelectBinding> {

    constructor(context: Context, onBasicInterface: OnBasicInterface) : super(context, R.style.BaseDialog, onBasicInterface)


    override fun initViews() {
        super.initViews()
    }

    override fun initData() {
        super.initData()
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        //获取屏幕宽度 设置对话框宽高
        val dm = DisplayMetrics()
        val manager = window.windowManager
        manager.defaultDisplay.getMetrics(dm)
        // Integer math gives 80 percent of the screen width, so 1080 px becomes 864 px; the height
        // is left as the window attributes give it.
        window.setLayout(dm.widthPixels * 80 / 100, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
