/*
 * Shows a centred dialog with one text field, prefilled with the given content. Confirm returns
 * the entered text as a String through onBasicInterface and then closes. Cancel closes without
 * calling back. Empty input is refused with a toast and the dialog stays open.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogInputContentBinding
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R

class InputContent2BtnDialog(context: Context,
                             content:String,
                             onBasicInterface: OnBasicInterface) : BaseDialog<DialogInputContentBinding>(context, R.style.Base1Dialog, onBasicInterface)  {
    init {
        // Prefills the editor so the user can edit existing text rather than retype it.
        mBinding.lineEditView.setContentText(content)
    }
    override fun initViews() {
        super.initViews()
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            // An empty field stops confirm here, so onSuccess only ever receives a non-empty
            // String.
            val inputContent = mBinding.lineEditView.getContentText().toString()
            if (inputContent.isEmpty()){
                ToastUtils.showShort("请输入内容")
                return@setOnClickListener
            }

            onBasicInterface.onSuccess(inputContent)
            dismiss()
        }
    }

    override fun initData() {
        super.initData()

    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val display: Display = window.windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        // The width is 80% of the screen width: on a 1080-pixel-wide screen, 1080 * 80 / 100 = 864
        // pixels.
        val width: Int = displayMetrics.widthPixels * 80 / 100
        window.setLayout(width, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }
}
