/*
 * Shows a centred input dialog for a hospital name. Cancel logs an event and closes the dialog.
 * Confirm logs an event and rejects an empty field with a toast; otherwise it hands the typed text
 * to the OnBasicInterface callback and closes.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.R
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogInputHospitalBinding
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager

class InputHospitalDialog(context: Context, callBack: OnBasicInterface) : BaseDialog<DialogInputHospitalBinding>(context, R.style.BaseDialog, callBack){
    override fun initViews() {
        super.initViews()
        mBinding.close.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_HOSPITAL,"添加弹窗-取消")
            dismiss()
        }

        mBinding.ok.setOnClickListener {
            // The confirm event is logged before validation, so it is recorded even when the field
            // is empty.
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_HOSPITAL,"添加弹窗-确认")
            val hospitalName = mBinding.etInput.text
            // Only an empty field is stopped here; text made only of spaces passes through.
            if(StringUtils.isEmpty(hospitalName)){
                ToastUtils.showShort("请输入医院名称")
                return@setOnClickListener
            }
            // The Editable from the field is passed as is.
            onBasicInterface.onSuccess(hospitalName)
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onStart() {
        super.onStart()
        val window: Window = this.window!!
        window.setGravity(Gravity.CENTER_VERTICAL)
        window.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Integer division runs before the multiply, so a width of 1000 gives 10 * 85 = 850.
        window.setLayout((window.attributes.width/100)*85, window.attributes.height) //宽 高
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
