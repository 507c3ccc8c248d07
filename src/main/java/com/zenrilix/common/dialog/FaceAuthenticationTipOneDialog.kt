/*
 * Centered dialog showing an error message passed by the caller, with one confirm button that
 * calls the callback's no-argument onSuccess and then dismisses.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.R
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.DialogFaceAuthenticationTipOneBinding

class FaceAuthenticationTipOneDialog(context: Context,
                                     errorMsg:String?,
                                     onBasicInterface: OnBasicInterface
) : BaseDialog<DialogFaceAuthenticationTipOneBinding>(context, R.style.BaseDialog,onBasicInterface) {

    init {
        // Runs after BaseDialog's constructor has created mBinding; a null errorMsg leaves the
        // TextView empty.
        mBinding.tvContent.text=errorMsg
    }

    override fun initViews() {
        super.initViews()
        mBinding.btnConfirm.setOnClickListener {
        onBasicInterface.onSuccess()
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = this.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        // 80% of the display width, multiplied before dividing: 720 px becomes 576 px, narrower
        // than the full width BaseDialog.init applied.
        dialogWindow.setLayout(dm.widthPixels * 80 / 100, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
