/*
 * Shows a consent prompt whose text links to the service terms and privacy policy pages, and
 * reports acceptance through the OnBasicInterface passed in. initData builds the linked text and
 * wires the two buttons. onStart sizes the window each time the dialog starts, so the layout rules
 * are applied again after it is shown.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.constant.BuildEnvironment
import com.zenrilix.doctorapp.databinding.DialogAgreeLoginBinding
import com.zenrilix.doctorapp.ui.webview.WebViewActivity

class AgreeLoginDialog(context: Context, onBasicInterface: OnBasicInterface) :
    BaseDialog<DialogAgreeLoginBinding>(context, R.style.BaseDialog, onBasicInterface) {

    override fun initData() {
        super.initViews()
        // SpanUtils applies each setClickSpan to the segment appended just before it, so only the
        // two bracketed titles can be tapped; create() writes the result into tvContent.
        SpanUtils.with(mBinding.tvContent)
            .append("请先阅读并同意")
            .append("《服务条款》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the terms document in WebViewActivity while this dialog stays showing,
                    // so the user can come back and still choose.
                    mContext.startActivity(
                        WebViewActivity.newDocumentIntent(
                            mContext, BuildEnvironment.agreement
                        )
                    )
                }

                // Draws the link text in the red theme color with no underline and no shadow; the
                // privacy span below repeats this styling.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context.resources.getColor(R.color.color_FF6767)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer();
                }
            })
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mContext.startActivity(
                        WebViewActivity.newDocumentIntent(
                            mContext, BuildEnvironment.privacyPolicy
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context.resources.getColor(R.color.color_FF6767)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer();
                }
            })
            .create()
        // A transparent highlight stops the TextView from drawing a colored flash behind a
        // clickable span while it is pressed.
        mBinding.tvContent.highlightColor = context.resources.getColor(R.color.transparent)
        mBinding.tvNo.setOnClickListener {
            dismiss()
        }
        // Only this button reports success, passing an empty string; the decline button just
        // dismisses without any callback.
        mBinding.tvOk.setOnClickListener {
            onBasicInterface.onSuccess("")
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window //得到当前的窗体
        window!!.setGravity(Gravity.CENTER) //设置窗体位置为居中
        window.setWindowAnimations(R.style.dialog_centre) //窗体动画
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Multiplying before dividing keeps integer precision: a display 1080 pixels wide gives
        // 1080*80/100 = 864 pixels.
        window.setLayout(
            dm.widthPixels * 80 / 100,
            window.attributes.height) //宽度设置为屏幕宽度的80%，高度由预布局自动设置
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //透明背景
    }
}
