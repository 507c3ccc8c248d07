/*
 * Shows a centered tip dialog with a message supplied by the caller. The message is written into
 * the binding in init, and initViews wires both the close icon and the confirm button to dismiss,
 * so this class itself never calls onBasicInterface. The window is sized in onStart to 80 percent
 * of screen width.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogUploadIdcardTipBinding
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R

class UploadIdCardTipDialog(context: Context, msg:String, onBasicInterface: OnBasicInterface) :
        BaseDialog<DialogUploadIdcardTipBinding>(context, R.style.BaseDialog, onBasicInterface) {

    init {
        // Works because BaseDialog's constructor, which creates mBinding, runs before this init
        // block.
        mBinding.tvContent.text = msg
    }
    override fun initViews() {
        super.initViews()
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }


    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER) //设置位置
        window.setWindowAnimations(R.style.dialog_centre) //设置动画
        //获取屏幕宽高
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        // For example, a 1080 px wide screen gives an 864 px wide dialog.
        window.setLayout(metrics.widthPixels * 80 / 100, window.attributes.height) //设置宽高：宽占屏幕80%，高自适应
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //背景透明

    }

}
