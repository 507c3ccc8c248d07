/*
 * Checks whether a nurse connection is in place and reports the answer to a V2TIMValueCallback.
 * checkAndSendMessage first trusts a connected flag stamped less than 15 seconds ago. Otherwise it
 * queries the connection state on an IO coroutine and falls through to connectNurse when that
 * query fails or returns no accepted status. Both network paths set isConnected and
 * lastConnectTime on success and pass their results through safeCallbackOnMain.
 */
package com.tencent.qcloud.tim.uikit.base

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.temp.ResponseThrowable
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object IMGroupManager {

    private var isConnected:Boolean = false
    /**
     * Zero means no successful connection has been stamped yet, which turns off the 15-second
     * shortcut.
     */
    private var lastConnectTime:Long = 0

    private val connected: Boolean
        get() = isConnected

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * This leaves lastConnectTime unchanged, so setting true alone skips the network only if an
     * earlier success already stamped the time.
     */
    fun setConnected(isConnect: Boolean) {
        isConnected = isConnect
    }

    fun checkAndSendMessage(callback: V2TIMValueCallback<Boolean>) {
        // Connected at 100000 ms, a call at 110000 gives 10000 < 15000 and returns at once, while
        // a call at 116000 gives 16000 and goes to the network. This shortcut calls back on the
        // caller's thread, not through safeCallbackOnMain.
        if (lastConnectTime > 0 && System.currentTimeMillis() - lastConnectTime < 15000 && connected) {
            Log.d("bqf","checkAndSendMessage: 上次连接护士时间小于15秒，不需要再次连接")
            callback.onSuccess(true)
            return
        }
        scope.launch {
            try {
                val baseObjectResult = RetrofitManager.getInstance().apiDoctor().connectState()
                if (baseObjectResult.isSuccess){
                    val connectState = baseObjectResult.data()
                    // Statuses 1, 2 and 3 count as connected; any other status, or an unsuccessful
                    // result, reaches connectNurse below.
                    if (connectState.status == 1 || connectState.status == 2 || connectState.status == 3){
                        isConnected = true
                        lastConnectTime = System.currentTimeMillis()
                        safeCallbackOnMain {
                            callback.onSuccess(true)
                        }
                        return@launch
                    }
                }
                connectNurse(callback)
            }catch (e: ResponseThrowable) {
                Log.e("bqf","checkAndSendMessage: 连接护士失败 ${e.errMsg}")
                // Any failure of the state query falls through to a new connection request.
                connectNurse(callback)
            }catch (e: Exception) {
                Log.e("bqf","checkAndSendMessage: 连接护士失败 ${e.message}")
                connectNurse(callback)
            }
        }
    }

    /**
     * The callback always gets exactly one result here.
     */
    private fun connectNurse(callback: V2TIMValueCallback<Boolean>) {
        scope.launch {
            try {
                val baseObjectResult = RetrofitManager.getInstance().apiDoctor().connectNurse()
                if (baseObjectResult.isSuccess){
                    val connectNurse = baseObjectResult.data()
                    // A successful response whose status is outside 1 to 3 still ends in onError
                    // with the response's code and msg.
                    if (connectNurse.status == 1 || connectNurse.status == 2 || connectNurse.status == 3){
                        lastConnectTime = System.currentTimeMillis()
                        isConnected = true
                        safeCallbackOnMain {
                            callback.onSuccess(true)
                        }
                    }else {
                        safeCallbackOnMain {
                            callback.onError(baseObjectResult.code(), baseObjectResult.msg())
                        }
                    }
                }else {
                    safeCallbackOnMain {
                        callback.onError(baseObjectResult.code(), baseObjectResult.msg())
                    }
                }
            }catch (e: ResponseThrowable) {
                safeCallbackOnMain {
                    Log.e("bqf","connectNurse: 连接护士失败 ${e.errMsg}")
                    callback.onError(e.code, e.errMsg)
                }
            }catch (e: Exception) {
                safeCallbackOnMain {
                    Log.e("bqf","connectNurse: 连接护士失败 ${e.message}")
                    // -1 stands in when no server code exists, and toString covers a null message.
                    callback.onError(-1, e.message ?: e.toString())
                }
            }
        }
    }


    /**
     * 安全地在主线程调用回调
     */
    private fun safeCallbackOnMain(block: () -> Unit) {
        // On the main thread the block runs synchronously; otherwise it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            Handler(Looper.getMainLooper()).post {
                block()
            }
        }
    }
}
