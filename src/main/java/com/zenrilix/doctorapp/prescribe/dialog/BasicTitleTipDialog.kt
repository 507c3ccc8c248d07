/*
 * Shows a tip dialog that closes only through its two buttons, because touches outside are ignored
 * and the back key is consumed. The bus value picks the behaviour: when it is 3, the body text is
 * replaced, and confirm also logs a page event and opens the signature web page. Close dismisses
 * and calls onSuccess() on the listener, while confirm dismisses without calling it.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.Host
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogBasicTitleTipBinding
import com.zenrilix.doctorapp.ui.webview.WebViewActivity

class BasicTitleTipDialog(
    context: Context,
    private val bus: Int,
    OnBasicInterface: OnBasicInterface
) :
    BaseDialog<DialogBasicTitleTipBinding>(context, R.style.BaseDialog, OnBasicInterface) {


    init {
        if (bus == 3) mBinding.tvContent.text="根据相关规定，开处方前需要提供您的手写签名，开方前，请先完成您的签名设置。"
        setCanceledOnTouchOutside(false)
    }

    override fun initViews() {
        super.initViews()
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
            if (bus == 3){
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HERBS_PRE,"签名引导弹窗-立即设置")
                // The address joins Host's H5 base URL with a fixed path, and the dialog is
                // already dismissed before the activity starts.
                val webUrl = Host.getH5BaseUrl() + "/user/signaturePad"
                context.startActivity(WebViewActivity.newIntent(context,webUrl,""))
            }
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
            onBasicInterface.onSuccess()
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning true marks the back key as handled, so it never reaches the default
            // handling that would cancel the dialog.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        val lp = window.attributes
        // This is 80 percent of the display width, e.g. 1080 px gives 864 px, and the current
        // height is kept.
        lp.width = metrics.widthPixels * 80 / 100
        window.setLayout(lp.width, lp.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
