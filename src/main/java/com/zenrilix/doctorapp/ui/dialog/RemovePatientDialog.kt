/*
 * Centered confirmation dialog for removing a patient. Cancel logs a page event and closes.
 * Confirm logs its own event, passes the etName text to the onBasicInterface held by BaseDialog,
 * and closes.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogRemovePatientBinding

class RemovePatientDialog(
    context: Context,
    onBasicInterface: OnBasicInterface
) : BaseDialog<DialogRemovePatientBinding>(context, R.style.BaseDialog, onBasicInterface) {

    override fun initViews() {
        super.initViews()
    }

    override fun initData() {
        super.initData()

        // Each button logs a PAGE_MESSAGE event with its own label before dismissing.
        mBinding.tvCancel.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_MESSAGE, "移除患者-取消")
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_MESSAGE, "移除患者-确认移除")
            // The text is passed as typed, so an empty field still reaches onSuccess as an empty
            // string.
            val content = mBinding.etName.text.toString()
            onBasicInterface.onSuccess(content)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        window!!.let { window ->
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.dialog_centre)
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            // Width is 80 percent of the screen, so on a 1080-pixel display 1080 * 80 / 100 gives
            // 864.
            window.setLayout(metrics.widthPixels * 80 / 100, window.attributes.height)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
