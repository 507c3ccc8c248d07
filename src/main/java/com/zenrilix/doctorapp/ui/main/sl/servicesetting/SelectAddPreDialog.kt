/*
 * Bottom-sheet dialog for picking the kind of prescription template to add. Picking a radio button
 * maps its label text to a type code, sends the code through the OnBasicInterface callback and
 * closes at once. There is no confirm step. onStart stretches the window to full screen width at
 * the bottom with a see-through background.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.widget.RadioButton
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogSelectAddPreBinding

/**
 * 新增处方选择处方性质
 * */
class SelectAddPreDialog(context: Context, obi: OnBasicInterface) :
    BaseDialog<DialogSelectAddPreBinding>(context, R.style.BaseDialog, obi) {
    /**
     * 1 for the Western-medicine template, 2 for the Chinese-medicine one. If a label matches
     * neither, the previous value (first 1) is sent.
     */
    private var type = 1

    override fun initViews() {
        super.initViews()
        mBinding.rgType.setOnCheckedChangeListener { _, i ->
            val string = findViewById<RadioButton>(i).text.toString()
            if (string == "西药处方模板") {
                type = 1
            } else if (string == "中药处方模板") {
                type = 2
            }
            onBasicInterface.onSuccess(type)
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        // Window settings are applied in onStart because the window exists by then.
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val d = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(d)
        val p = dialogWindow.attributes
        // The width is the full screen width (×100/100). The height keeps whatever value the
        // window attributes already have.
        p.width = (d.widthPixels * 100 / 100)
        p.height = (lp.height)
        dialogWindow.attributes = p
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
