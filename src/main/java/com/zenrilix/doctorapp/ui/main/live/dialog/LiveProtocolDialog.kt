/*
 * Shows the live-service agreement, as HTML fetched from the server, inside a centred window of
 * 80% by 70% of the screen. Confirming calls onSuccess, stores isLiveAgreePrivacy = true in the
 * app config and closes the dialog.
 */
package com.zenrilix.doctorapp.ui.main.live.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.storage.AppConfigManager
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogLiveProtocolBinding

class LiveProtocolDialog(
    context: Context,
    onBasicInterface: OnBasicInterface
) :
    BaseDialog<DialogLiveProtocolBinding>(context, R.style.BaseDialog, onBasicInterface) {

    override fun initViews() {
        super.initViews()

        // The request starts as soon as the views are set up. The WebView stays blank until it
        // succeeds, and on failure nothing is loaded.
        RetrofitManager.getInstance().apiDoctor().getLiveServiceAgreement()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<String>() {
                override fun onSuccess(data: String) {
                    super.onSuccess(data)
                    // With a null base URL, relative links in the returned HTML have no base to
                    // resolve against.
                    mBinding.mWebView.loadDataWithBaseURL(
                        null, data, "text/html",
                        "UTF-8", null
                    )
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })

        mBinding.tvConfirm.setOnClickListener {
            // The callback runs before the agreement flag is written and saved.
            onBasicInterface.onSuccess()
            val config = AppConfigManager.getConfig()
            config.isLiveAgreePrivacy = true
            AppConfigManager.edit(config)
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        val window = this.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Both sides are percentages of the display: 1080 x 2340 px gives 864 x 1638 px.
        window.setLayout(dm.widthPixels * 80 / 100, dm.heightPixels * 70 / 100)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
