/*
 * Gates startup on privacy agreement, then shows welcome content before moving to MainActivity.
 * After agreement, performLaunchApp starts a five-second fallback timer and initialises IM, whose
 * lambda asks WelcomeVM for welcome data, config and gray settings. A welcome result swaps the
 * fallback for a countdown of the server's display time and may show a details link; an error
 * either logs out or proceeds. The skip button, both timers, the return from the details page and
 * non-logout errors all end in loginIM. The hasCompletedLaunchNavigation flag lets loginIM act
 * only once.
 */
package com.zenrilix.doctorapp.ui.welcome

import android.content.Intent
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.onDebouncingClick
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.storage.AppConfigManager
import com.zenrilix.common.storage.UserDao
import com.zenrilix.common.utils.DataUtils
import com.zenrilix.common.utils.SPUtils
import com.zenrilix.doctorapp.AppLauncher
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.common.util.ActivityCollector
import com.zenrilix.doctorapp.common.util.LoginUtils
import com.zenrilix.doctorapp.common.util.StringUtils
import com.zenrilix.doctorapp.constant.BuildEnvironment
import com.zenrilix.doctorapp.databinding.ActivityWelcomeBinding
import com.zenrilix.doctorapp.im.TuiKitManager
import com.zenrilix.doctorapp.ui.main.MainActivity
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.zenrilix.doctorapp.ui.webview.WebViewActivityForWeb
import com.zenrilix.doctorapp.util.AgreementDialog
import com.zenrilix.doctorapp.util.QMUITouchableSpan
import com.tencent.qcloud.tim.uikit.TUIKit

/**
 * 启动界面
 */
class WelcomeActivity : BaseActivity<WelcomeVM, ActivityWelcomeBinding>() {
    /**
     * This is the same config object that the agree handler updates and saves; initViews and
     * doNeedShowDialog read its privacy flag.
     */
    private val appConfig = AppConfigManager.getConfig()
    /**
     * Counts down the server-given display time; only the welcome-data observer starts it.
     */
    private var verificationCountDownTimer: CountDownTimer? = null
    /**
     * Five-second timer that still leads to loginIM when neither welcome data nor an error
     * arrives.
     */
    private var launchFallbackTimer: CountDownTimer? = null
    /**
     * Set at the start of loginIM and checked there and in both observers, so navigation happens
     * at most once.
     */
    private var hasCompletedLaunchNavigation = false

    override fun initViews() {
        super.initViews()
        if (appConfig.isAgreePrivacy) {
            Log.d(TAG, "appConfig.isAgreePrivacy() = true")
            // Shows the image cached from an earlier welcome response at once, before any network
            // reply.
            val welcomeImg = SPUtils.optString("welcome_image_url")
            if (!TextUtils.isEmpty(welcomeImg)) {
                Glide.with(this).load(welcomeImg).into(mBinding.ivBg)
            }
        }
    }

    override fun initData() {
        ActivityCollector.addActivity(this)
        doNeedShowDialog()
    }



    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so the PAGE_OPEN timing covers only the time the page
        // is in front.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_OPEN);

    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_OPEN);

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both timers keeps their onFinish from calling loginIM after the activity is
        // destroyed.
        cancelCounterTimer()
        cancelLaunchFallbackTimer()

    }

    /**
     * 是否需要展示对话框
     */
    private fun doNeedShowDialog() {
        if (!appConfig.isAgreePrivacy) {
            agreementDialog()
        } else {
            performLaunchApp()
        }
    }

    /**
     * APP启动逻辑
     */
    private fun performLaunchApp() {
        // The fallback starts before IM setup, so the screen still moves on if the lambda or the
        // requests never report back.
        startLaunchFallbackTimer()
        //跳过
        mBinding.time.setOnClickListener {
            mBinding.time.onDebouncingClick(mBinding.time, 1000)
            cancelCounterTimer()
            cancelLaunchFallbackTimer()
            loginIM()
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_OPEN, "跳过")
        }
        AppLauncher.onAgreeStart(context)
        AppLauncher.registerAppStatusChangedListener()
        //初始化IM
        AppLauncher.initIM(context, {
            // The welcome, config and gray requests start only when initIM invokes this lambda.
            TUIKit.init(MyApplication.instance)
            AppLauncher.initFilePath()
            mViewModel.loadWelcomeData()
            mViewModel.getConfig()
            mViewModel.getGray()
        })
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.resultWelcomeData.observe(this, { data ->
            if (hasCompletedLaunchNavigation) {
                return@observe
            }
            // Welcome data replaces the fallback; from here the countdown decides when to leave.
            cancelLaunchFallbackTimer()
            // 展示时长至少 1 秒
            var time = data.displayTime
            // A displayTime of 0 or less becomes 1, giving a 1000 ms countdown; a value of 3 gives
            // 3000 ms.
            if (time < 1) {
                time = 1;
            }
            startCounterTimer(time)
            //图片地址是否加载
            val urlImg = data.imageUrl
            if (!StringUtils.isEmpty(urlImg)) {
                // initViews already loaded the cached URL, so the image is reloaded only when the
                // URL changed; the new URL is then cached for the next launch.
                if (SPUtils.optString("welcome_image_url") != urlImg) {
                    Glide.with(context).load(urlImg).into(mBinding.ivBg)
                }
                SPUtils.putString("welcome_image_url", urlImg)
            }
            // The details button stays hidden unless the response carries a link.
            mBinding.ivInfo.visibility = View.INVISIBLE
            if (!StringUtils.isEmpty(data.linkUrl)) {
                mBinding.ivInfo.visibility = View.VISIBLE
                mBinding.ivInfo.setOnClickListener {
                    // Only the countdown needs cancelling because the fallback is already stopped,
                    // so leaving now depends on request 999 returning in onActivityResult.
                    cancelCounterTimer()
                    PageEventManager.getInstance()
                        .onEventMessage(PageEventConstants.PAGE_OPEN, "查看详情");
                    val url = data.linkUrl;
                    startActivityForResult(WebViewActivityForWeb.newIntent(context, url, data.title), 999)
                }
            }
        })
        mViewModel.resultError.observe(this, {
            if (hasCompletedLaunchNavigation) {
                return@observe
            }
            cancelLaunchFallbackTimer()
            // On a logged-out-elsewhere error, the user is sent to logout instead of loginIM; with
            // both timers stopped, nothing else navigates.
            if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                cancelCounterTimer()
                LoginUtils.logOut(context)
            } else {
                loginIM()
            }
        })
    }

    private fun startCounterTimer(time: Long) {
        cancelCounterTimer()
        Log.d(TAG, "startCounterTimer: time = $time")
        // Converts seconds to milliseconds and ticks each second; 3 gives 3000 ms, after which
        // onFinish calls loginIM.
        verificationCountDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "onTick: millisUntilFinished = $millisUntilFinished")
                val second = DataUtils.getSecondsFromMillis(millisUntilFinished)
                mBinding.time.text = "跳过 ${second}s"
            }

            override fun onFinish() {
                loginIM()
            }
        }
        verificationCountDownTimer?.start()
    }

    private fun loginIM() {
        if (hasCompletedLaunchNavigation) {
            return
        }
        // The flag is set before the credential checks, so even the logout path blocks later
        // navigation by timers or observers.
        hasCompletedLaunchNavigation = true
        cancelCounterTimer()
        cancelLaunchFallbackTimer()

        val cachedToken = UserDao.getLoginToken()
        val cachedUserSig = UserDao.getLoginUserSig()
        val cachedUserId = UserDao.getLoginUserId()

        // Any empty cached token, sig or user id logs the user out instead of opening the main
        // screen.
        if (StringUtils.isEmpty(cachedToken) || StringUtils.isEmpty(cachedUserSig) || StringUtils.isEmpty(cachedUserId)) {
            cancelCounterTimer()
            LoginUtils.logOut(MyApplication.getAppContext())
            return
        }

        // Each cached value is copied to the current one only when they differ, and all copies
        // finish before IM login and the doctor info update run.
        if (!TextUtils.equals(UserDao.getToken(), cachedToken)) {
            UserDao.setToken(cachedToken)
        }
        if (!TextUtils.equals(UserDao.getUserSig(), cachedUserSig)) {
            UserDao.setUserSig(cachedUserSig)
        }
        if (!TextUtils.equals(UserDao.getUserId(), cachedUserId)) {
            UserDao.setUserId(cachedUserId)
        }
        //登录IM
        TuiKitManager.loginIm(context)
        //实时更新用户信息
        mViewModel.updateDoctorInfo()

        goToMainActivity()
    }

    /**
     * 跳转到主Activity
     */
    private fun goToMainActivity() {
        startActivity(MainActivity.newIntent(context))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 999 is the request code used for the welcome link page; returning from it with any
        // result continues to loginIM.
        if (requestCode == 999) {
            loginIM()
        }
    }

    private fun cancelCounterTimer() {
        verificationCountDownTimer?.cancel()
    }

    private fun startLaunchFallbackTimer() {
        cancelLaunchFallbackTimer()
        // The label reads 5s at once, matching the timer's length.
        mBinding.time.text = "跳过 5s"
        launchFallbackTimer = object : CountDownTimer(5_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: 4300 ms gives 5299 / 1000 = 5, 4000 ms gives 4, and 1 ms gives 1, so
                // the label never shows 0 while time remains.
                val second = ((millisUntilFinished + 999L) / 1_000L)
                mBinding.time.text = "跳过 ${second}s"
            }

            override fun onFinish() {
                loginIM()
            }
        }
        launchFallbackTimer?.start()
    }

    private fun cancelLaunchFallbackTimer() {
        launchFallbackTimer?.cancel()
        // Nulled so a repeated cancel does nothing.
        launchFallbackTimer = null
    }

    /**
     * 隐私政策以及使用协议确认提示
     */
    private fun agreementDialog() {
        AgreementDialog(
            context,
            generateSp("感谢您信任并使用${getString(R.string.app_name)}《软件使用许可协议》和《隐私政策》"),
            null, "温馨提示"
        )
            .setBtName("同意", "不同意")
            .setOnClickListener { v ->
                when (v.id) {
                    R.id.tv_dialog_no ->
                        finish()
                    R.id.tv_dialog_ok -> {
                        // An exception from saving or launching is printed and swallowed; by then
                        // the flag may already be saved.
                        try {
                            appConfig.isAgreePrivacy = true
                            AppConfigManager.edit(appConfig)
                            performLaunchApp()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            .show()
    }

    /**
     * Finds every occurrence of the agreement and privacy titles and wraps each in a clickable
     * span coloured from resources. Each loop resumes at the previous match's end and stops when
     * indexOf returns -1. A title found at index 8 gets a span from 8 to 18 for the ten-character
     * agreement title, or from 8 to 14 for the six-character privacy title.
     */
    private fun generateSp(sourceString: String): SpannableString {
        val spSpan = SpannableString(sourceString)
        var start = 0
        do {
            start = sourceString.indexOf("《软件使用许可协议》", start)
            if (start > -1) {
                val end = start + "《软件使用许可协议》".length
                val span: QMUITouchableSpan = object : QMUITouchableSpan(
                    context.resources.getColor(R.color.bcb_blue_dark), context.resources
                        .getColor(R.color.bcb_blue_dark), context.resources.getColor(R.color.colorWhite), context.resources
                        .getColor(R.color.colorWhite)
                ) {
                    public override fun onSpanClick(widget: View) {
                        startActivity(WebViewActivity.newDocumentIntent(context,BuildEnvironment.getAgreement()))
                    }
                }
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the title joins the
                // link, while text inserted after it does not.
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
                    context.resources.getColor(R.color.bcb_blue_dark), context.resources
                        .getColor(R.color.bcb_blue_dark), context.resources.getColor(R.color.colorWhite), context.resources
                        .getColor(R.color.colorWhite)
                ) {
                    public override fun onSpanClick(widget: View) {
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
