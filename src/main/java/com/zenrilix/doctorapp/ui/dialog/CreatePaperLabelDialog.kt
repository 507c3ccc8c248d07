/*
 * Collects a name for a new category and hands it to the caller through
 * OnBasicInterface.onSuccess; the dialog itself stores nothing. The close icon dismisses without a
 * callback, and onStart centers the window at 80% of the screen width.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogCreatePaperLabelBinding

/**
 * 新建分类
 *
 */
class CreatePaperLabelDialog(context: Context, onBasicInterface: OnBasicInterface) :
    BaseDialog<DialogCreatePaperLabelBinding>(context, R.style.BaseDialog, onBasicInterface) {

    override fun initData() {
        super.initData()
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvConfirm.setOnClickListener {

            val name = mBinding.etName.text.toString()

            // Only an empty field is rejected: a toast is shown and the dialog stays open. A name
            // made only of spaces is not empty and is passed on untrimmed.
            if (name.isEmpty()) {
                ToastUtils.showShort("请输入分类名称")
                return@setOnClickListener
            }
            // The callback fires before dismiss, so the caller receives the raw text while the
            // dialog is still showing.
            onBasicInterface.onSuccess(name)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window //得到当前的窗体
        window!!.setGravity(Gravity.CENTER) //设置窗体位置为居中
        window.setWindowAnimations(R.style.dialog_centre) //窗体动画
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        window.setLayout(
            dm.widthPixels * 80 / 100,
            window.attributes.height) //宽度设置为屏幕宽度的80%，高度由预布局自动设置
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //透明背景
    }
}
