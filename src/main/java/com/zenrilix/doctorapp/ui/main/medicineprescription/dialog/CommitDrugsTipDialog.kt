/*
 * Shows a centered notice confirming a request for the product named by keyWord, with that keyword
 * highlighted in the sentence. The constructor builds the text, initData wires the confirm button
 * to call onSuccess and dismiss, and onStart sizes the window.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogCommitDurgTipBinding

//需求
class CommitDrugsTipDialog(context: Context, keyWord: String, obi: OnBasicInterface) :
    BaseDialog<DialogCommitDurgTipBinding>(context, R.style.BaseDialog, obi) {

    init {
        // setForegroundColor applies to the most recently appended piece, so only keyWord is
        // colored.
        SpanUtils.with(mBinding.tvContent)
            .append("我们已经收到您对 ")
            .append(keyWord)
            .setForegroundColor(context.resources.getColor(R.color.color_FF8667))
            .append(" 商品的需求，15个工作日内会通知您，请您留意商品通知信息。")
            .create()
    }

    override fun initData() {
        super.initData()
        mBinding.tvConfirm.setOnClickListener {
            onBasicInterface.onSuccess()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        // Throws IllegalStateException if there is no window when the dialog starts.
        checkNotNull(window)
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre) //设置窗口弹出动画
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // The width is 80% of the display, e.g. 720 px gives 576 px.
        window.setLayout(dm.widthPixels * 80 / 100, window.attributes.height) //设置窗口宽度
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //设置窗口背景
    }
}
