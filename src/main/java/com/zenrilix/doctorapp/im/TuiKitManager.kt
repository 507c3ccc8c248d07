/*
 * Drives IM sign-in for the stored user and passes the outcome to every caller waiting on it.
 * loginIm queues the caller's callbacks and checks the stored id and signature. It then either
 * reports success at once or initializes IM and hands over to realLogin. realLogin, guarded by two
 * volatile flags, either calls TUIKit.login, polls the SDK status on the main looper through
 * observeLoginStatus, or does nothing because a login is already in flight. Each path ends in
 * dispatchLoginSuccess or dispatchLoginError, which drain both queues together, so a queued
 * callback runs at most once.
 */
package com.zenrilix.doctorapp.im

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.manager.NotifyManager
import com.zenrilix.common.storage.UserDao
import com.zenrilix.doctorapp.AppLauncher
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.common.util.LoginUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushService
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import java.util.concurrent.CopyOnWriteArrayList

object TuiKitManager {

    /**
     * ✅ 登录状态标志
     * @Volatile 保证多线程可见性
     */
    @Volatile
    private var isObservingSdkLogin = false
    /**
     * Set only while this object's own TUIKit.login call is outstanding; it keeps realLogin from
     * starting a second call or polling on top of it.
     */
    @Volatile
    private var isBusinessLogining = false

    /**
     * Polling runs on the main looper, so status checks and any dispatch or realLogin started by a
     * poll happen on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the scheduled poll so stopObserveLoginStatus can remove it; null when no poll is
     * pending.
     */
    private var loginStatusCheckRunnable: Runnable? = null

    // 待回调的登录结果列表
    private val pendingLoginSuccessActions = CopyOnWriteArrayList<() -> Unit>()
    /**
     * Both queues are guarded by locking on pendingLoginSuccessActions, so adding a pair and
     * draining both lists each happen as one step.
     */
    private val pendingLoginErrorActions = CopyOnWriteArrayList<(String) -> Unit>()

    // 轮询状态时间间隔
    private const val LOGIN_STATUS_CHECK_INTERVAL_MS = 300L

    // 轮询登录状态超时时间
    private const val LOGIN_STATUS_WAIT_TIMEOUT_MS = 10000L

    /**
     * Nothing is queued here, so the result shows only through side effects such as toasts and
     * logOut.
     */
    fun loginIm(context: Context) {
        loginIm(context, null, null)
    }

    /**
     * ✅ IM 登录入口
     */
    fun loginIm(
        context: Context,
        onSuccess: (() -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        // Only the application context is captured by the init closures and the poller, not the
        // caller's context.
        val appContext = context.applicationContext

        try {
            // Callbacks are queued before any check so that even the early failure below reaches
            // this caller.
            synchronized(pendingLoginSuccessActions) {
                onSuccess?.let { pendingLoginSuccessActions.add(it) }
                onError?.let { pendingLoginErrorActions.add(it) }
            }



            val userSig = UserDao.getLoginUserSig()
            val userId = UserDao.getLoginUserId()

            // A missing id or signature fails every waiting caller and logs the user out without
            // touching the SDK.
            if (TextUtils.isEmpty(userSig) || TextUtils.isEmpty(userId)) {
                LogCUtils.i("=== UserDao 中没数据")
                dispatchLoginError("登录信息已失效，请重新登录")
                LoginUtils.logOut(appContext)
                return
            }

            // ✅ 已登录 → 直接回调成功
            if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
                // When the SDK is already signed in, only the kick-offline listener is ensured and
                // waiters are released; no new login starts.
                AppLauncher.ensureKickOfflineListener(MyApplication.getAppContext())
                dispatchLoginSuccess()
                return
            }

            // ✅ 确保 IM 初始化完成
            AppLauncher.initIM(
                context = appContext,
                onSuccess = {
                    realLogin(appContext, userId, userSig)
                },
                onError = {
                    ToastUtils.showLong("IM 初始化失败，请稍后重试")
                    dispatchLoginError("IM 初始化失败，请稍后重试")
                }
            )
        } catch (e: Exception) {
            // Any throw from the checks or the init call fails all queued callers, with a fixed
            // message when the exception has none.
            dispatchLoginError(e.message ?: "IM 登录异常，请稍后重试")
            LogCUtils.e("=== loginIm exception: ${e.message}")
        }
    }

    /**
     * ✅ 真正的登录流程
     */
    @Synchronized
    private fun realLogin(context: Context, userId: String, userSig: String) {
        // Runs under the object's monitor, shared with observeLoginStatus and
        // stopObserveLoginStatus, so status checks and flag changes from different threads do not
        // interleave.
        try {
            val loginStatus = V2TIMManager.getInstance().loginStatus
            LogCUtils.i("=== IM loginStatus = $loginStatus, isBusinessLogining = $isBusinessLogining")

            // ✅ 已经登录成功
            if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
                LogCUtils.i("=== IM 已经登录")
                stopObserveLoginStatus()
                dispatchLoginSuccess()
                return
            }

            // ✅ SDK 登录中，只轮询，不重新登录
            if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINING) {
                LogCUtils.i("=== IM SDK 登录中...")

                // If our own call is outstanding, its callback will dispatch the result, so
                // polling starts only for a login begun elsewhere in the SDK.
                if (!isBusinessLogining) {
                    observeLoginStatus(context, userId, userSig)
                }
                return
            }

            // ✅ 业务层自己已经触发登录，也不要再次触发
            if (isBusinessLogining) {
                // The SDK reports no login in progress yet, but our call has not returned;
                // starting another would duplicate it.
                LogCUtils.i("=== IM 业务登录中...")
                return
            }

            // Cancelling any poll and raising the flag before the call keeps a late poll tick from
            // starting a second login.
            stopObserveLoginStatus()
            isBusinessLogining = true

            TUIKit.login(userId, userSig, object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    isBusinessLogining = false
                    stopObserveLoginStatus()
                    LogCUtils.i("=== IM 登录成功")
                    AppLauncher.ensureKickOfflineListener(MyApplication.getAppContext())
                    // Offline push is initialized and registered only after a successful login.
                    TUIOfflinePushService.getInstance().init(MyApplication.instance)
                    TUIOfflinePushService.getInstance().registerPush()
                    NotifyManager.notifyOnline()
                    dispatchLoginSuccess()
                }

                override fun onError(module: String?, errCode: Int, errMsg: String) {
                    isBusinessLogining = false
                    stopObserveLoginStatus()

                    LogCUtils.i("=== 登录失败 onError module=$module errCode=$errCode errMsg=$errMsg")

                    // 6013：重置并重新初始化 IM 后再登录
                    if (errCode == 6013) {
                        // For 6013 nothing is dispatched yet; queued callbacks wait for the
                        // retried realLogin or for the second init to fail.
                        AppLauncher.resetIMInitState()
                        AppLauncher.initIM(
                            context = context,
                            onSuccess = {
                                realLogin(context, userId, userSig)
                            },
                            onError = {
                                dispatchLoginError("$errCode 系统异常,请后台退出APP后重试")
                                ToastUtils.showLong("$errCode 系统异常,请后台退出APP后重试")
                            }
                        )
                        return
                    }

                    // These two codes fail every waiter with a token message and log the user out.
                    if (errCode == 6206 || errCode == 70001) {
                        ToastUtils.showLong("token过期,请重新登录")
                        dispatchLoginError("token过期,请重新登录")
                        LoginUtils.logOut(context)
                        return
                    }

                    // Any other code fails all waiters, with the code included in the message.
                    dispatchLoginError("$errCode 系统异常,请后台退出APP后重试")
                    ToastUtils.showLong("$errCode 系统异常,请后台退出APP后重试")
                }
            })
        } catch (e: Exception) {
            // Clearing the flag here keeps a throw from TUIKit.login from blocking every later
            // attempt.
            isBusinessLogining = false
            stopObserveLoginStatus()
            dispatchLoginError(e.message ?: "IM 登录异常，请后台退出APP后重试")
            LogCUtils.e("=== realLogin exception: ${e.message}")
        }
    }

    /**
     * ✅ 登录中轮询状态，防止重复登录
     */
    @Synchronized
    private fun observeLoginStatus(
        context: Context,
        userId: String,
        userSig: String
    ) {
        // Only one poller runs at a time; a later caller just waits on its queued callbacks.
        if (isObservingSdkLogin) return

        isObservingSdkLogin = true
        val startAt = System.currentTimeMillis()
        val appContext = context.applicationContext

        val runnable = object : Runnable {
            override fun run() {
                // Checked on each tick, so a poll that had already been dequeued when stop was
                // called exits quietly.
                if (!isObservingSdkLogin) return

                val status = V2TIMManager.getInstance().loginStatus

                when (status) {
                    V2TIMManager.V2TIM_STATUS_LOGINED -> {
                        stopObserveLoginStatus()
                        dispatchLoginSuccess()
                    }

                    V2TIMManager.V2TIM_STATUS_LOGINING -> {
                        val passedMs = System.currentTimeMillis() - startAt

                        // With a 300 ms interval and a 10000 ms limit, checks fall near 300, 600
                        // ms and so on, and about the 34th, near 10200 ms, is the first to time
                        // out.
                        if (passedMs >= LOGIN_STATUS_WAIT_TIMEOUT_MS) {
                            stopObserveLoginStatus()
                            dispatchLoginError("IM 登录超时，请后台退出APP后重试")
                            return
                        }

                        // Reposting the same runnable keeps loginStatusCheckRunnable pointing at
                        // the pending callback, so stop can still remove it.
                        mainHandler.postDelayed(this, LOGIN_STATUS_CHECK_INTERVAL_MS)
                    }

                    else -> {
                        // ✅ 登出状态：才允许真正发起登录
                        stopObserveLoginStatus()
                        // Stopping first clears isObservingSdkLogin; realLogin then sees the
                        // logged-out status and calls TUIKit.login unless our own call is already
                        // pending.
                        realLogin(appContext, userId, userSig)
                    }
                }
            }
        }

        loginStatusCheckRunnable = runnable
        // The first check waits one interval rather than running at once.
        mainHandler.postDelayed(runnable, LOGIN_STATUS_CHECK_INTERVAL_MS)
    }

    @Synchronized
    private fun stopObserveLoginStatus() {
        isObservingSdkLogin = false
        loginStatusCheckRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
        loginStatusCheckRunnable = null
    }

    private fun dispatchLoginSuccess() {
        // The queues are copied and both cleared under the lock, then run outside it, so a
        // callback that queues a new login is kept for the next dispatch.
        val actions = synchronized(pendingLoginSuccessActions) {
            pendingLoginSuccessActions.toList().also {
                pendingLoginSuccessActions.clear()
                pendingLoginErrorActions.clear()
            }
        }

        // Each callback is isolated, so one that throws does not stop the rest.
        actions.forEach { action ->
            try {
                action()
            } catch (e: Exception) {
                LogCUtils.e("=== dispatchLoginSuccess exception: ${e.message}")
            }
        }
    }

    private fun dispatchLoginError(msg: String) {
        val actions = synchronized(pendingLoginSuccessActions) {
            // Pending success callbacks are dropped here, so a caller that passed only onSuccess
            // hears nothing on failure.
            pendingLoginErrorActions.toList().also {
                pendingLoginSuccessActions.clear()
                pendingLoginErrorActions.clear()
            }
        }

        actions.forEach { action ->
            try {
                action(msg)
            } catch (e: Exception) {
                LogCUtils.e("=== dispatchLoginError exception: ${e.message}")
            }
        }
    }
}
