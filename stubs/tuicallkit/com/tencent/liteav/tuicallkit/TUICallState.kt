// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.tuicallkit

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.liteav.tuicallkit.data.User
import com.zenrilix.common.event.CallEvent
import org.greenrobot.eventbus.EventBus

/**
 * The one call of the app, as screens observe it. Its observer ([getTUICallObserver]) turns call
 * events into state: a begun call is Waiting for both parties, a joined remote user makes it Accept
 * and starts the duration count, and any end (cancel, reject, no answer, leave, error) resets it to
 * None. Each change of status is also posted on EventBus as a [CallEvent] (0 ended, 1 waiting, 2 in
 * the call).
 */
class TUICallState private constructor() {
    val selfUser = MutableLiveData(User())
    val remoteUser = MutableLiveData(User())
    val roomId = MutableLiveData(0)
    /** Seconds since the call was answered. */
    val timeCount = MutableLiveData(0)
    /** 0 good, 1 the local network is poor, 2 the remote one is. */
    val networkState = MutableLiveData(0)
    val isCameraOpen = MutableLiveData(false)
    val isFrontCamera = MutableLiveData(TUICallDefine.Camera.Front)
    val audioPlaybackDevice = MutableLiveData(TUICallDefine.AudioPlaybackDevice.Speakerphone)
    /** Set while the call is shown in the floating window. */
    var enableFloatWindow = false

    private val mainHandler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            update(timeCount, (timeCount.value ?: 0) + 1)
            mainHandler.postDelayed(this, 1000L)
        }
    }

    private val observer = object : TUICallObserver() {
        override fun onCallBegin(userId: String?, mediaType: TUICallDefine.MediaType, role: TUICallDefine.Role) {
            mainHandler.removeCallbacks(tick)
            update(roomId, 0)
            update(timeCount, 0)
            update(networkState, 0)
            update(selfUser, User(V2TIMManager.getInstance().loginUser ?: "", TUICallDefine.Status.Waiting))
            update(remoteUser, User(userId ?: "", TUICallDefine.Status.Waiting))
            EventBus.getDefault().post(CallEvent(1))
        }

        override fun onUserJoin(userId: String?) {
            val remoteId = userId ?: remoteUser.value?.id ?: ""
            update(remoteUser, User(remoteId, TUICallDefine.Status.Accept))
            update(selfUser, User(selfUser.value?.id ?: "", TUICallDefine.Status.Accept))
            mainHandler.removeCallbacks(tick)
            mainHandler.postDelayed(tick, 1000L)
            EventBus.getDefault().post(CallEvent(2))
        }

        override fun onCallCancelled() = end()

        override fun onCallEnd() = end()

        override fun onError(code: Int, msg: String?) = end()

        override fun onUserLeave(userId: String?) = end()

        override fun onUserNoResponse(userId: String?) = end()

        override fun onUserReject(userId: String?) = end()
    }

    fun getTUICallObserver(): TUICallObserver = observer

    private fun end() {
        mainHandler.removeCallbacks(tick)
        update(selfUser, User(selfUser.value?.id ?: "", TUICallDefine.Status.None))
        update(remoteUser, User(remoteUser.value?.id ?: "", TUICallDefine.Status.None))
        update(roomId, 0)
        update(isCameraOpen, false)
        EventBus.getDefault().post(CallEvent(0))
    }

    private fun <T> update(data: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    companion object {
        val instance: TUICallState by lazy { TUICallState() }
    }
}
