/*
 * Shows a launch screen that first checks the privacy-agreement flag in the shared app config. If
 * the flag is unset, it puts up an agreement dialog before calling performLaunchApp. Choosing
 * agree saves the flag through AppConfigManager and continues to performLaunchApp, while choosing
 * disagree finishes the activity. generateSp builds the dialog message and lays tappable spans
 * over the two bracketed titles, which open the agreement and privacy pages in WebViewActivity.
 */
package com.zenrilix.doctorapp.ui.welcome

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.storage.AppConfig
import com.zenrilix.common.storage.AppConfigManager
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.constant.BuildEnvironment
import com.zenrilix.doctorapp.databinding.ActivitySplashBinding
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.zenrilix.doctorapp.util.AgreementDialog
import com.zenrilix.doctorapp.util.QMUITouchableSpan

class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    /**
     * Read once when the activity is built; the agree handler changes this same object and writes
     * it back, so later reads in this instance see the new flag.
     */
    private val appConfig: AppConfig = AppConfigManager.getConfig()

    override fun initData() {
        super.initData()
    }

    override fun initViews() {
        super.initViews()
        doNeedShowDialog()
    }


    private fun doNeedShowDialog(){
        LogUtils.i(TAG,"isAgreePrivacy ：${appConfig.isAgreePrivacy}")
        // The flag is false until the user agrees once, so the dialog appears on every launch
        // until then.
        if (!appConfig.isAgreePrivacy) {
            agreementDialog()
        }else{
            performLaunchApp()
        }
    }

    private fun performLaunchApp() {
    }

    private fun agreementDialog() {
        // The bracketed titles in this message must match the markers generateSp searches for
        // exactly, or no link span is placed.
        AgreementDialog(this,
            generateSp("感谢您信任并使用${getString(R.string.app_name)}《软件使用许可协议》和《隐私政策》"),
            null, "温馨提示")
            .setBtName("同意", "不同意").setOnClickListener{ v ->
                when (v.id) {
                    R.id.tv_dialog_no ->
                        finish()
                    R.id.tv_dialog_ok -> {
                        // The flag is set on the held config before edit saves it; without the
                        // save, doNeedShowDialog would show the dialog again on the next start.
                        appConfig.isAgreePrivacy=true
                        AppConfigManager.edit(appConfig)
                        performLaunchApp()
                    }
                }
            }
            .show()

    }

    /**
     * Finds every occurrence of each title with indexOf and sets a clickable span over it. Each
     * loop resumes at the previous match's end and stops when indexOf returns -1. For example, an
     * agreement title found at index 12 gets a span from 12 to 22, since the title is ten
     * characters long; a privacy title at 23 gets 23 to 29, since it is six characters long.
     */
    private fun generateSp(sourceString: String): SpannableString {
        val spSpan = SpannableString(sourceString)
        var start = 0
        do {
            start = sourceString.indexOf("《软件使用许可协议》", start)
            if (start > -1) {
                val end = start + "《软件使用许可协议》".length
                val span: QMUITouchableSpan = object : QMUITouchableSpan(
                    resources.getColor(R.color.bcb_blue_dark), resources
                        .getColor(R.color.bcb_blue_dark), resources.getColor(R.color.colorWhite), resources
                        .getColor(R.color.colorWhite)
                ) {
                    override fun onSpanClick(widget: View) {
                        startActivity(WebViewActivity.newDocumentIntent(context,BuildEnvironment.getAgreement()))
                    }
                }
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the link,
                // while text inserted at its end stays outside it.
                spSpan.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                start = end
            }
        } while (start > -1)
        var start1 = 0
        do {
            start1 = sourceString.indexOf("《隐私政策》", start1)
            if (start1 > -1) {
                val end1 = start1 + "《隐私政策》".length
                val span1: QMUITouchableSpan = object : QMUITouchableSpan(
                    resources.getColor(R.color.bcb_blue_dark), resources
                        .getColor(R.color.bcb_blue_dark), resources.getColor(R.color.colorWhite), resources
                        .getColor(R.color.colorWhite)
                ) {
                    override fun onSpanClick(widget: View) {
                        startActivity(WebViewActivity.newDocumentIntent(context,BuildEnvironment.getPrivacyPolicy()))
                    }
                }
                spSpan.setSpan(span1, start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                start1 = end1
            }
        } while (start1 > -1)
        return spSpan
    }
}
