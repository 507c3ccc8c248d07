/*
 * Shows a notice after certification succeeds, with a choice to close it or to open the help
 * pages. Buttons are wired in initViews and the window is sized in onStart; the caller gets no
 * callback.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.databinding.DialogCertifiedSucTipBinding
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.Host
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.webview.WebViewActivity

/**
 * 认证成功提示
 */
class CertifiedSucTipDialog(context: Context) :
    BaseDialog<DialogCertifiedSucTipBinding>(context, R.style.BaseDialog) {

    override fun initData() {
        super.initData()
    }

    override fun initViews() {
        super.initViews()
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvStart.setOnClickListener {
            // The dialog is dismissed before the help page (Host.h5BaseUrl plus /docs/help) opens,
            // with an empty second argument to newIntent.
            dismiss()
            mContext.startActivity(
                WebViewActivity.newIntent(
                    mContext, "${Host.h5BaseUrl}/docs/help", ""))
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window //得到当前的窗体
        window!!.setGravity(Gravity.CENTER_VERTICAL) //设置窗体位置为垂直居中
        window.setWindowAnimations(R.style.dialog_centre) //窗体动画
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Width comes from the window's current layout width, not from the display, and dividing
        // first truncates: 1080 gives 10*85 = 850.
        window.setLayout(
            (window.attributes.width / 100) * 85,
            window.attributes.height) //宽度按当前窗体宽度的85%设置，高度由预布局自动设置
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //透明背景
    }
}
