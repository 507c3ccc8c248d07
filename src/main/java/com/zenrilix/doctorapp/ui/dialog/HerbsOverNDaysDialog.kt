/*
 * Warns that a herbal prescription goes over the 30-day usage limit for medical insurance, and
 * shows how many days can still be prescribed. Continue and adjust each log a page event, report
 * the choice through callBack, then dismiss. The close icon only dismisses and sends no callback.
 * onStart centres the window at 90% of its attribute width, on a transparent background.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.api.OnTowInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogHerbsOverNBinding

/**
 * 超过30日用量处方
 */
class HerbsOverNDaysDialog(
    context: Context,
    private var herbs: HerbsPrescription.HerbsPrescriptionInfo,
    private var callBack: OnTowInterface
) : BaseDialog<DialogHerbsOverNBinding>(context, R.style.BaseDialog) {
    override fun initViews() {
        super.initViews()
        // The segment with herbs.remainUsedDay is the one drawn in red, because setForegroundColor
        // styles the segment appended just before it.
        SpanUtils.with(mBinding.tvContent)
            .append("根据中药医保处方管理规范，处方用量不允许超过30天，")
            .append("当前还能开${herbs.remainUsedDay}天").setForegroundColor(Color.parseColor("#FF4343"))
            .append("。请调整处方用量，否则本次处方无法使用医保支付")
            .create()
        // 扩大点击区域
        ClickUtils.expandClickArea(mBinding.ivClose, 20)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvCommit.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HERBS_PRE,"处方用量提醒-继续开方")
            // isClick is read when the button is tapped, not when the listener is set, so its
            // value is the initialised true.
            callBack.onSuccess("",isClick)
            dismiss()
        }
        mBinding.tvAdjustment.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HERBS_PRE,"处方用量提醒-调整用量")
            // Adjusting calls onClose instead of onSuccess, so the caller can tell the two answers
            // apart.
            callBack.onClose("")
            dismiss()
        }
        // Taps outside the dialog don't dismiss it.
        setCanceledOnTouchOutside(false)
    }

    /**
     * This class never reassigns it, so every continue tap passes true.
     */
    private var isClick = true

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre) //动画效果

        //获取宽高
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // This uses the same truncating arithmetic: a width of 720 gives 7 * 90 = 630.
        window.setLayout(((window.attributes.width) / 100) * 90,
            window.attributes.height)

        //背景透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
