/*
 * Asks the user to confirm deleting a named category and reports the confirmation through
 * OnBasicInterface; the caller does the deletion itself. The title is built once in init from the
 * name passed in. Buttons are wired in initData, and onStart centers the window at 80% of the
 * screen width.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogDeletePaperLabelBinding

/**
 * 删除分类
 *
 */
class DeletePaperLabelDialog(
    context: Context,
    name: String,
    onBasicInterface: OnBasicInterface,
) :
    BaseDialog<DialogDeletePaperLabelBinding>(context, R.style.BaseDialog, onBasicInterface) {

    init {
        // setForegroundColor applies only to the segment appended just before it, so for a name X
        // the title reads 确定删除X分类吗？ with only X in red. This runs after the BaseDialog constructor
        // and relies on mBinding being ready by then.
        SpanUtils.with(mBinding.tvTitle)
            .append("确定删除")
            .append(name)
            .setForegroundColor(Color.parseColor("#FF4D4D"))
            .append("分类吗？")
            .create()
    }

    override fun initViews() {
        super.initViews()
    }

    override fun initData() {
        super.initData()
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvConfirm.setOnClickListener {
            // Confirmation carries no payload, so the caller must already know which category the
            // dialog was opened for.
            onBasicInterface.onSuccess()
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
        // A display 1080 pixels wide gives 1080*80/100 = 864 pixels.
        window.setLayout(
            dm.widthPixels * 80 / 100,
            window.attributes.height
        ) //宽度设置为屏幕宽度的80%，高度由预布局自动设置
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //透明背景
    }
}
