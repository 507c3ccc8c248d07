/*
 * Asks for a new group name in a bottom sheet and passes the typed text to
 * onBasicInterface.onSuccess. The soft keyboard opens for the input field as soon as initData
 * runs. Both the close and back icons just dismiss, without calling back.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogPapersNewInputBinding

class PapersNewInputDialog(context: Context, onBasicInterface: OnBasicInterface) :
    BaseDialog<DialogPapersNewInputBinding>(context, R.style.Base1Dialog, onBasicInterface) {

    override fun initViews() {
        super.initViews()
    }

    override fun initData() {
        super.initData()
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.ivBack.setOnClickListener {
            dismiss()
        }
        //弹出软键盘
        KeyboardUtils.showSoftInput(mBinding.etInputPaper)
        //新分组
        mBinding.tvConfirm.setOnClickListener {
            // Only an empty string is rejected with a toast. Any other text, untrimmed, is sent to
            // the callback and the dialog closes.
            val inputGroupName = mBinding.etInputPaper.text.toString()
            if (inputGroupName.isEmpty()) {
                ToastUtils.showShort("请输入分类名称")
                return@setOnClickListener
            } else if (inputGroupName.isNotEmpty()) {
                onBasicInterface.onSuccess(inputGroupName)
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_centre)
        val m = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(m)
        // The sheet is full width, at the bottom of the screen, with a transparent window
        // background so the layout's own background shows.
        window.setLayout(m.widthPixels, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
