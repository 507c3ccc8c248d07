/*
 * Runs the app's startup work once the user accepts the privacy terms, then resumes IM login
 * across foreground and background switches. onAgreeStart sets up utilities, the RxJava error
 * handler, crash handling, WeChat and X5. The foreground listener drives notifyOnline and
 * initOrLogin, and the background listener drives callBackground. initIM calls initSDK until one
 * call succeeds, then skips it until resetIMInitState, queuing callers' callbacks in two shared
 * lists that the dispatch methods flush.
 */
package com.zenrilix.doctorapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.exception.InitException
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.zenrilix.common.GlobalConstants
import com.zenrilix.common.base.BaseApplication
import com.zenrilix.common.dialog.NotifyDialog
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.manager.NotifyManager
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkExceptionUtil
import com.zenrilix.common.storage.AppConfigManager
import com.zenrilix.common.storage.UserDao
import com.zenrilix.common.utils.AppPath
import com.zenrilix.doctorapp.common.base.Global
import com.zenrilix.doctorapp.common.util.LoginUtils
import com.zenrilix.doctorapp.config.Config
import com.zenrilix.doctorapp.constant.BuildEnvironment
import com.zenrilix.doctorapp.im.TuiKitManager
import com.tencent.imsdk.v2.V2TIMLogListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.liteav.tuicallkit.TUICallDefine
import com.tencent.liteav.tuicallkit.TUICallState
import com.tencent.liteav.tuicallkit.VideoCallActivity
import com.tencent.liteav.tuicallkit.view.floatview.FloatWindowService
import com.tencent.liteav.tuicallkit.view.floatview.FloatingWindowView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import com.tencent.qcloud.tuicore.permission.PermissionRequester
import com.tencent.smtt.sdk.QbSdk
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CopyOnWriteArrayList

/**
 * APP启动首屏逻辑
 */
object AppLauncher {

    private const val TAG = "bqf_im"

    /**
     * Guards registerAppStatusChangedListener so the AppUtils listener is added only once per
     * process.
     */
    @Volatile
    private var hasRegisterAppStatusListener = false
    /**
     * Time in milliseconds of the last notifyOnline run that got past the throttle; 0 lets the
     * next call through.
     */
    private var lastCalledTime: Long = 0

    /**
     * Set true once initSDK returns success; only resetIMInitState sets it back to false.
     */
    @Volatile
    private var isIMInit = false

    /**
     * True while initIM is inside its initSDK attempt, so further initIM calls only queue their
     * callbacks and return.
     */
    @Volatile
    private var isIMIniting = false

    private var sdkListener: V2TIMSDKListener? = null

    /**
     * Callbacks waiting for the outcome of an initIM attempt; each dispatch and resetIMInitState
     * empty both lists together.
     */
    private val pendingInitSuccessActions = CopyOnWriteArrayList<() -> Unit>()
    private val pendingInitErrorActions = CopyOnWriteArrayList<() -> Unit>()

    /**
     * Called after privacy consent and runs each setup step in order; the CrashUtils callback
     * relaunches the app after a crash.
     */
    fun onAgreeStart(context: Context) {
        MyApplication.instance.initializeAfterPrivacyConsent()
        Utils.init(MyApplication.instance as Application)
        LogCUtils.init()
        initRxErrorHandler()
        CrashUtils.init(AppPath.getAppLogDir()) {
            AppUtils.relaunchApp(true)
        }
        MyApplication.instance.initializeLitePalAfterPrivacyConsent()
        Global.init(context)
        regToWx(context)
        initX5Environment(context)
        Config.initBeta()
    }

    private fun initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable ->
            val actualThrowable = NetworkExceptionUtil.unwrap(throwable)
            // Only an UndeliverableException whose unwrapped cause is an ARouter InitException is
            // swallowed here; a bare InitException goes on to the next checks.
            if (throwable is UndeliverableException && actualThrowable is InitException) {
                LogCUtils.e("RxJava ARouter initialization race ignored: ${actualThrowable.message}")
                return@setErrorHandler
            }
            if (NetworkExceptionUtil.isRecoverableNetworkException(actualThrowable)) {
                LogCUtils.e("RxJava network error ignored: ${actualThrowable.javaClass.simpleName}: ${actualThrowable.message}")
                return@setErrorHandler
            }
            // Any other error reaches the current thread's uncaught exception handler as the
            // unwrapped throwable instead of being dropped.
            Thread.currentThread().uncaughtExceptionHandler
                ?.uncaughtException(Thread.currentThread(), actualThrowable)
        }
    }

    /**
     * 注册APP状态监听
     */
    fun registerAppStatusChangedListener() {
        if (hasRegisterAppStatusListener) {
            return
        }
        hasRegisterAppStatusListener = true
        // On foreground, online status is reported first; IM login resumes only when the stored
        // user id and user sig are both non-null and non-empty.
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                // Foreground
                LogCUtils.i("OnAppStatusChangedListener onForeground")
                notifyOnline()
                if (!TextUtils.isEmpty(UserDao.getLoginUserId()) && !TextUtils.isEmpty(
                        UserDao.getLoginUserSig()
                    )
                ) {
                    initOrLogin()
                }
            }

            override fun onBackground(activity: Activity) {
                // Background
                LogCUtils.i("registerAppStatusChangedListener onBackground")
                PageEventManager.getInstance().onAppEnd()
                callBackground()
            }

        })
    }

    /**
     * Throttled to one run per 3000 ms: with calls at t=10000 and t=12500 the second returns early
     * (2500 < 3000), and t=13100 runs. The online notice goes out only while the SDK reports
     * logged in.
     */
    fun notifyOnline() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastCalledTime < 3000) {
            return
        }
        lastCalledTime = currentTime
        try {
            LogCUtils.i("OnAppStatusChangedListener 11111")
            PageEventManager.getInstance().onAppStart(true)
            if (V2TIMManager.getInstance()
                    .loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED
            ) {
                LogCUtils.i("OnAppStatusChangedListener 222222")
                NotifyManager.notifyOnline()
            }
        } catch (e: Exception) {
            Log.e(TAG, "notifyOnline error", e)
            // Resetting to 0 after a failure lets the very next call retry instead of waiting out
            // the 3 s window.
            lastCalledTime = 0
        }
    }

    /**
     * 悬浮窗口
     */
    fun callBackground() {
        if (TUICallState.instance.enableFloatWindow) {
            return
        }
        val selfUser = TUICallState.instance.selfUser.value
        // With a null selfUser the comparison sees null, which is not None, so that case goes on.
        if (selfUser?.callStatus == TUICallDefine.Status.None) {
            return
        }
        // Overlay permission is needed to draw the floating window; without it the call screen is
        // left as it is.
        val hasPermission =
            PermissionRequester.newInstance("PermissionOverlayWindows").has()
        if (!hasPermission) {
            return
        }
        // The full-screen call activity is closed before the float service starts with a new view
        // and MyApplication.patientId.
        VideoCallActivity.finishActivity()
        val floatingWindowView = FloatingWindowView(BaseApplication.getContext())
        FloatWindowService.startFloatService(floatingWindowView, MyApplication.patientId)
    }

    /**
     * 注册APP到微信
     */
    private fun regToWx(context: Context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        Config.iwxapi =
            WXAPIFactory.createWXAPI(context, BuildEnvironment.getWechatKey(), true)

        // 将应用的appId注册到微信
        Config.iwxapi.registerApp(BuildEnvironment.getWechatKey())
    }

    private fun initX5Environment(context: Context) {
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5: Boolean) {
            }

            override fun onCoreInitFinished() {
            }
        }
        QbSdk.initX5Environment(context, cb)
    }

    fun getNotify(activity: Activity) {
        // The dialog appears only when system notifications are off and the app's stored notify
        // switch is on; tapping outside does not dismiss it.
        if (!NotificationUtils.areNotificationsEnabled()
            && AppConfigManager.getNotifySwitchState()
        ) {
            NotifyDialog(activity).apply {
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }

    fun initFilePath() {
        FileUtil.initPath()
    }

    /**
     * 发现登录信息时候继续登录
     */
    fun initOrLogin() {
        // Installed only if no handler is set yet, so repeated calls keep the first one; it logs
        // out and shows a toast.
        if (BaseObjectObserver.onSessionInvalid == null) {
            BaseObjectObserver.onSessionInvalid = {
                LoginUtils.logOut(MyApplication.getAppContext())
                ToastUtils.showLong("您的账号已下线，请重新登录")
            }
        }
        val status = V2TIMManager.getInstance().loginStatus
        // 已初始化且已登录或登录中时不再重复登录
        if (isIMInit && (status == V2TIMManager.V2TIM_STATUS_LOGINED || status == V2TIMManager.V2TIM_STATUS_LOGINING)) {
            return
        }
        // When isIMInit is false, loginIm is called whatever the current login status is.
        TuiKitManager.loginIm(BaseApplication.getContext())
    }

    /**
     * 重置IM初始化状态（用于重新初始化）
     * 调用后需要重新调用 initIM()
     */
    fun resetIMInitState() {
        // Callbacks still queued are dropped without being invoked, so their callers get neither
        // success nor error.
        Log.i(TAG, "resetIMInitState")
        isIMInit = false
        isIMIniting = false
        pendingInitSuccessActions.clear()
        pendingInitErrorActions.clear()
    }

    /**
     * 初始化 IM SDK，初始化过程中传入的回调会排队等待结果。
     * @param onSuccess V2IM 初始化成功后立刻回调
     * @param onError V2IM 初始化失败后回调
     */
    fun initIM(context: Context, onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
        val appContext = context.applicationContext
        // Already initialized: TUIKit.init and the listener step run again, and onSuccess runs at
        // once on the caller's thread without touching the queues.
        if (isIMInit) {
            TUIKit.init(appContext)
            ensureKickOfflineListener(appContext)
            onSuccess?.invoke()
            return
        }

        // Callbacks are queued before the in-progress check, so a caller arriving mid-attempt
        // still hears that attempt's outcome.
        if (onSuccess != null) {
            pendingInitSuccessActions.add(onSuccess)
        }
        if (onError != null) {
            pendingInitErrorActions.add(onError)
        }

        // 避免重复初始化
        if (isIMIniting) {
            Log.i(TAG, "initIM: initializing, callback queued")
            return
        }
        // Set before initSDK so re-entrant callers see the attempt as running and only queue.
        isIMIniting = true

        try {
            val config = V2TIMSDKConfig().apply {
                logLevel = 4
                logListener = object : V2TIMLogListener() {
                    override fun onLog(logLevel: Int, logContent: String) {
                    }
                }
            }
            val initSuccess = V2TIMManager.getInstance()
                .initSDK(appContext, GlobalConstants.imSdkAppId, config)
            // The SDK listener is attached whether or not initSDK reported success.
            ensureKickOfflineListener(appContext)

            // Flags are updated before dispatch, so a callback that calls initIM again takes the
            // initialized path after success or starts a new attempt after failure.
            isIMIniting = false
            if (initSuccess) {
                isIMInit = true
                TUIKit.init(appContext)
                dispatchInitSuccess()
            } else {
                dispatchInitError()
            }
        } catch (e: Exception) {
            isIMIniting = false
            Log.e(TAG, "initIM error", e)
            dispatchInitError()
        }
    }

    private fun dispatchInitSuccess() {
        // Both queues are copied and cleared before invoking, so callbacks queued during this pass
        // wait for a later attempt.
        val callbacks = pendingInitSuccessActions.toList()
        pendingInitSuccessActions.clear()
        pendingInitErrorActions.clear()
        callbacks.forEach { callback ->
            try {
                // A throwing callback is logged and the loop goes on to the rest.
                callback.invoke()
            } catch (e: Exception) {
                Log.e(TAG, "dispatchInitSuccess error", e)
            }
        }
    }

    private fun dispatchInitError() {
        val callbacks = pendingInitErrorActions.toList()
        // Success callbacks of a failed attempt are discarded, so a retry must pass them to initIM
        // again.
        pendingInitSuccessActions.clear()
        pendingInitErrorActions.clear()
        callbacks.forEach { callback ->
            try {
                callback.invoke()
            } catch (e: Exception) {
                Log.e(TAG, "dispatchInitError error", e)
            }
        }
    }

    /**
     * 添加 V2 SDK 监听器（例如处理被踢下线）
     */
    fun ensureKickOfflineListener(appContext: Context) {
        if (sdkListener == null) {
            sdkListener = object : V2TIMSDKListener() {
                override fun onConnecting() {
                    super.onConnecting()
                    Log.i(TAG, "onConnecting")
                }

                override fun onConnectSuccess() {
                    super.onConnectSuccess()
                    Log.i(TAG, "onConnectSuccess")
                }

                override fun onConnectFailed(code: Int, error: String?) {
                    super.onConnectFailed(code, error)
                    Log.i(TAG, "onConnectFailed code=$code error=$error")
                }

                // Being kicked offline and user sig expiry both show a toast and log out with the
                // context captured when the listener was first built.
                override fun onKickedOffline() {
                    super.onKickedOffline()
                    Log.i(TAG, "onKickedOffline")
                    ToastUtils.showLong("您的帐号于另一台手机上登录。如果不是本人操作，请尽快修改密码！")
                    LoginUtils.logOut(appContext)
                }

                override fun onUserSigExpired() {
                    super.onUserSigExpired()
                    Log.i(TAG, "onUserSigExpired")
                    ToastUtils.showLong("您的帐号登录已过期,请重新登录！")
                    LoginUtils.logOut(appContext)
                }

                override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
                    super.onSelfInfoUpdated(info)
                    Log.i(TAG, "onSelfInfoUpdated")
                }
            }
        }
        // addIMSDKListener is called on every call, each time with the same listener object.
        V2TIMManager.getInstance().addIMSDKListener(sdkListener!!)
    }
}
