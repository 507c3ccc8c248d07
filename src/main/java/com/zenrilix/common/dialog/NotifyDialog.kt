/*
 * Builds on BaseDialog, using its mBinding and mContext: initViews wires the two buttons, and
 * onStart centres the window and sizes it from the display.
 */
package com.zenrilix.common.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.R
import com.zenrilix.common.databinding.DialogNotifyBinding

/**
 * Tells the doctor that system notifications are off; confirm opens this app's notification
 * settings, cancel only closes.
 */
class NotifyDialog(context: Context) : BaseDialog<DialogNotifyBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, mContext.packageName)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (mContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            mContext.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // Throws if the dialog has no window.
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        // A display 1080 pixels wide gives 1080 * 80 / 100 = 864 pixels for the width below; the
        // height keeps the window's current value.
        window.windowManager.defaultDisplay.getMetrics(dm)
        // 80% of the screen width, like the other centred tip dialogs.
        window.setLayout(dm.widthPixels * 80 / 100, window.attributes.height)
        // The transparent drawable replaces the window's default background.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
