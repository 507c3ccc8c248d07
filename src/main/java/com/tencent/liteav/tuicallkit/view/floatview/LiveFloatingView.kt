/*
 * Shows the local camera preview in a floating window. On creation it inflates the layout and
 * starts the shared TRTCCloud's preview into the found video view. It registers with EventBus at
 * creation; incoming CallEvents are only logged, and clear unregisters it.
 */
package com.tencent.liteav.tuicallkit.view.floatview

import android.content.Context
import android.view.LayoutInflater
import com.zenrilix.common.event.CallEvent
import com.zenrilix.common.log.LogCUtils
import com.tencent.liteav.tuicallkit.view.root.BaseCallView
import com.tencent.liteav.tuicallkit.view.videolayout.TUIVideoView
import com.tencent.qcloud.tim.uikit.R
import com.tencent.trtc.TRTCCloud
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LiveFloatingView(context: Context) : BaseCallView(context) {

    private lateinit var layoutVideoView: TUIVideoView

    init {
        EventBus.getDefault().register(this)
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_live_float, this)
        layoutVideoView = findViewById(R.id.txCloudView)
        val trtcCloud = TRTCCloud.sharedInstance(context)
        // true selects the front camera.
        trtcCloud.startLocalPreview(true, layoutVideoView)
    }

    @Subscribe
    fun onMessageEvent(event: Any) {
        if (event is CallEvent) {
            LogCUtils.d("TRTC", "FloatingWindowView onMessageEvent callStatus = "+event.callStatus)
        }
    }

    override fun clear() {
        EventBus.getDefault().unregister(this)
    }
}
