/*
 * Centered, 80% width confirmation dialog showing caller-supplied text; confirm calls onSuccess
 * then dismisses, cancel only dismisses.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.R
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogBasicDeleteBinding

/**
 * 删除弹框
 */
class DeleteDialog(context: Context, text: String, obi: OnBasicInterface) :
    BaseDialog<DialogBasicDeleteBinding>(context, R.style.BaseDialog, obi) {


    /**
     * These listeners are set during BaseDialog's constructor, which works because they touch only
     * mBinding and the callback, both already assigned there.
     */
    override fun initData() {
        super.initData()
        mBinding.tvConfirm.setOnClickListener {
            onBasicInterface.onSuccess()
            dismiss()
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = this.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        dialogWindow.setLayout(dm.widthPixels * 80 / 100, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    init{
        // Runs after BaseDialog's constructor has inflated mBinding; the constructor parameter
        // text is visible here but not to initData.
        mBinding.tvContent.text=text
    }
}
