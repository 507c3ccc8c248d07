/*
 * Shows the active call in a floating window. On each rebuild it reads the self and remote users
 * from the shared call state, puts a video view from the factory into the container and starts
 * rendering for that user. While the self user is Waiting it shows that user's view with a status
 * text; once Accept it shows the remote user's view. Any other status, or a CallEvent with
 * callStatus 0, clears the factory's views and stops the floating window service. The view
 * registers with EventBus on creation, registers again on attach if needed, and unregisters on
 * detach.
 */
package com.tencent.liteav.tuicallkit.view.floatview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenrilix.common.event.CallEvent
import com.zenrilix.common.log.LogCUtils
import com.tencent.liteav.model.TUICallKitImpl
import com.tencent.liteav.tuicallkit.TUICallDefine
import com.tencent.liteav.tuicallkit.TUICallState
import com.tencent.liteav.tuicallkit.data.User
import com.tencent.liteav.tuicallkit.view.root.BaseCallView
import com.tencent.liteav.tuicallkit.view.videolayout.VideoView
import com.tencent.liteav.tuicallkit.view.videolayout.VideoViewFactory
import com.tencent.qcloud.tim.uikit.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FloatingWindowView(context: Context) : BaseCallView(context) {
    private lateinit var layoutVideoView: RelativeLayout
    private lateinit var textCallStatus: TextView
    private lateinit var imageAudioIcon: ImageView

    /**
     * Replaced on every rebuild with the view the factory returns for the user being shown.
     */
    private var videoView: VideoView? = null

    /**
     * Fetched on first use, which can be the first rebuild run from init.
     */
    private val trtcManager: TUICallKitImpl by lazy {
        TUICallKitImpl.sharedInstance(
            context
        )
    }

    init {
        EventBus.getDefault().register(this)
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.tuicallkit_float_call_view, this)
        layoutVideoView = findViewById(R.id.rl_video_view)
        textCallStatus = findViewById(R.id.tv_call_status)
        imageAudioIcon = findViewById(R.id.iv_audio_view_icon)
        updateView(null)
    }

    /**
     * Visibility is reset first so the status text stays visible only in the Waiting branch; a
     * missing user falls back to an empty User.
     */
    private fun updateView(arg: Any?) {
        layoutVideoView.visibility = View.VISIBLE
        textCallStatus.visibility = View.GONE
        val selfUser = TUICallState.instance.selfUser.value
            ?: User()
        val remoteUser = TUICallState.instance.remoteUser.value
            ?: User()
        when (selfUser.callStatus) {
            TUICallDefine.Status.Waiting -> {
                videoView = VideoViewFactory.instance.createVideoView(selfUser, context)
                // addView throws if the child already has a parent, so a reused view is detached
                // and the container emptied before it is added.
                if (videoView?.parent != null) {
                    videoView?.parent.let {
                        (it as ViewGroup).removeView(videoView)
                    }
                    layoutVideoView.removeAllViews()
                }
                textCallStatus.visibility = View.VISIBLE
                textCallStatus.text = "等待通话"
                layoutVideoView.addView(videoView)
                trtcManager.startRemoteView((selfUser.id), videoView?.videoView)
            }

            TUICallDefine.Status.Accept -> {
                videoView = VideoViewFactory.instance.createVideoView(remoteUser, context)
                if (videoView?.parent != null) {
                    videoView?.parent.let {
                        (it as ViewGroup).removeView(videoView)
                    }
                    layoutVideoView.removeAllViews()
                }
                layoutVideoView.addView(videoView)
                trtcManager.startRemoteView((remoteUser.id), videoView?.videoView)
            }

            else -> {
                VideoViewFactory.instance.clear()
                FloatWindowService.stopService()
            }
        }
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread, and updateView changes
     * views, so events need to be posted on the main thread.
     */
    @Subscribe
    fun onMessageEvent(event: Any) {
        if (event is CallEvent) {
            LogCUtils.d("TRTC", "FloatingWindowView onMessageEvent callStatus = ${event.callStatus}")
            if (event.callStatus == 0) {
                VideoViewFactory.instance.clear()
                FloatWindowService.stopService()
            } else {
                updateView(null)
            }
        }
    }

    override fun clear() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init has already registered and EventBus throws on a second register, so this registers
        // only after a detach has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }
}
