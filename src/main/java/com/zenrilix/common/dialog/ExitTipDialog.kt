/*
 * Unsaved-changes prompt whose message and OK action depend on the ExitBusEnum passed in. Both are
 * chosen in initViews, which runs once the window is attached; by then extBusEnum has been
 * assigned, which is not the case during initData since that runs inside BaseDialog's constructor.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter
import com.zenrilix.common.R
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogSaveDataBinding
import com.zenrilix.common.enum_.ExitBusEnum

class ExitTipDialog(context: Context,
                    private var extBusEnum: ExitBusEnum,
                    callBack: OnBasicInterface
) : BaseDialog<DialogSaveDataBinding>(context, R.style.BaseDialog,callBack) {

    override fun initViews() {
        super.initViews()
        // Values other than the two handled ones keep whatever tip text the layout provides.
        when(extBusEnum){
            ExitBusEnum.INOUT_DOCTOR_INFO->{
                mBinding.tvTip.text="信息未保存，确认退出？"
            }
            ExitBusEnum.DOCTOR_CERT->{
                mBinding.tvTip.text="内容未保存，确认退出认证？"
            }
            else->{

            }
        }
        mBinding.tvClose.setOnClickListener {
            this.dismiss()
        }
        mBinding.ok.setOnClickListener {
            // INOUT_DOCTOR_INFO navigates to the main route without touching the callback,
            // DOCTOR_CERT reports success with an empty string, and any other value only closes
            // the dialog.
            when(extBusEnum){
                ExitBusEnum.INOUT_DOCTOR_INFO->{
                    ARouter.getInstance().build("/app/activity/ui/main").navigation()
                }
                ExitBusEnum.DOCTOR_CERT->{
                    onBasicInterface.onSuccess("")
                }
                else->{

                }
            }
            dismiss()
        }
    }

    override fun initData() {
        super.initData()

    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = this.window!!
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        // Same truncating width as CommitReviewDialog: 1080 px becomes 800 px.
        dialogWindow.setLayout(dialogWindow.attributes.width / 100 * 80, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
