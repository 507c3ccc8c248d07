/*
 * Shows a guide overlay anchored to the top of the screen at full width. Tapping the tip area
 * closes it, and the leading-line image is flipped so it points the other way. Nothing in this
 * class reports back through onBasicInterface.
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
import com.zenrilix.doctorapp.databinding.DialogUsedDrugAddDrugAdjustGuideonceBinding

/** 调用药物指南
 *
 */
class UsedDrugAdjustAddDrugGuideOnceDialog(context: Context, onBasicInterface: OnBasicInterface) :
        BaseDialog<DialogUsedDrugAddDrugAdjustGuideonceBinding>(context, R.style.BaseDialog, onBasicInterface) {

    override fun initData() {
        super.initData()
        mBinding.llPaperTip.setOnClickListener {
            dismiss()
        }
        // 旋转
        mBinding.ivLeadingLine.setRotation(180f)
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.TOP) //设置位置
        window.setWindowAnimations(R.style.dialog_centre) //设置动画
        //获取屏幕宽高
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        // Multiplying by 100/100 keeps the full width, e.g. 1080 px stays 1080 px.
        window.setLayout(metrics.widthPixels * 100/ 100, window.attributes.height) //设置宽高：宽占满屏幕，高自适应
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //背景透明
    }

}
