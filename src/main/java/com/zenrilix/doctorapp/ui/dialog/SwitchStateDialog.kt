/*
 * Asks the doctor to confirm a change of consultation status, with the question chosen by the
 * state flag passed in. When state is true the text asks to go offline; otherwise
 * InquiryCopyUtil.doctorText picks one of two go-online wordings. Confirm calls
 * onBasicInterface.onSuccess and then dismisses, while the no and close buttons only dismiss, so
 * the caller acts only on confirmation.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogSwitchStateBinding

class SwitchStateDialog(context: Context, state: Boolean, onBasicInterface: OnBasicInterface) :
        BaseDialog<DialogSwitchStateBinding>(context, R.style.BaseDialog, onBasicInterface) {

    init {
        // Go-online wording is the default and is replaced just below when state is true.
        var msg = InquiryCopyUtil.doctorText("确认切换状态为“在线接诊”吗？", "确认切换状态为“在线接受咨询”吗？")
        if (state) {
            msg = "确认切换状态为“已离线”吗？"
        }
        mBinding.tvContent.text = msg
    }

    override fun initData() {
        super.initViews()
        mBinding.tvContent.text

        mBinding.tvNo.setOnClickListener {
            dismiss()
        }
        mBinding.tvOk.setOnClickListener {
            // 成功
            onBasicInterface.onSuccess("")
            this.dismiss()
        }
        mBinding.ivClose.setOnClickListener {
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
        // Integer math gives 80 percent width, e.g. 1080 px becomes 864 px.
        window.setLayout(metrics.widthPixels * 80 / 100, window.attributes.height) //设置宽高：宽占屏幕80%，高自适应
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //背景透明

    }

}
