/*
 * Asks the doctor to confirm referring the patient to the doctor named in the ReferRsp. OK reports
 * success through the BaseDialog callback and dismisses, while the no button only dismisses. The
 * window is centred at 80 percent of the display width.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogReferralBinding

class ReferralDialog(context: Context, data: BasicResponse.ReferRsp, onBasicInterface: OnBasicInterface) : BaseDialog<DialogReferralBinding>(context, R.style.BaseDialog,onBasicInterface) {

    init {
        // The message is set once at construction from data.assignDrName; data is not stored as a
        // property, so this text is never rebuilt later.
        mBinding.tvContent.text = "确认把患者转诊给${data.assignDrName}医生吗？"
    }

    override fun initData() {
        super.initViews()
        mBinding.tvNo.setOnClickListener { dismiss() }
        mBinding.tvOk.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            onBasicInterface.onSuccess("")
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val win = this.window!!
        win.setGravity(Gravity.CENTER)
        win.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        win.windowManager.defaultDisplay.getMetrics(dm)
        // Multiplying before dividing avoids truncation: a 1440-pixel display gives 1440 × 80 /
        // 100 = 1152.
        win.setLayout(dm.widthPixels * 80 / 100, win.attributes.height)
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
