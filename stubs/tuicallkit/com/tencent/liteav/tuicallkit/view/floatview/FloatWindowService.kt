// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.tuicallkit.view.floatview

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.liteav.tuicallkit.TUICallState
import com.tencent.liteav.tuicallkit.VideoCallActivity
import com.tencent.liteav.tuicallkit.view.root.BaseCallView
import com.zenrilix.common.business.CallBus

/**
 * Shows a call view in a small window over other apps (needs the overlay permission). A tap on it
 * goes back to the call screen and closes the window.
 */
class FloatWindowService : Service() {
    private var shownView: BaseCallView? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val view = callView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        val density = resources.displayMetrics.density
        val params = WindowManager.LayoutParams(
            (110 * density).toInt(),
            (196 * density).toInt(),
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT,
        )
        params.gravity = Gravity.TOP or Gravity.END
        params.y = (80 * density).toInt()
        view.setOnClickListener {
            VideoCallActivity.start(this, CallBus(calleeId = calleeId))
            stopService()
        }
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        shownView = view
    }

    override fun onDestroy() {
        shownView?.let {
            it.clear()
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it)
        }
        shownView = null
        super.onDestroy()
    }

    companion object {
        private var callView: BaseCallView? = null
        private var calleeId = ""

        /** Shows view for the call with calleeId in the floating window. */
        fun startFloatService(view: BaseCallView, calleeId: String) {
            callView = view
            this.calleeId = calleeId
            TUICallState.instance.enableFloatWindow = true
            val context = view.context.applicationContext
            context.startService(Intent(context, FloatWindowService::class.java))
        }

        /** Closes the floating window (nothing when none is shown). */
        fun stopService() {
            TUICallState.instance.enableFloatWindow = false
            val view = callView ?: return
            callView = null
            val context = view.context.applicationContext
            context.stopService(Intent(context, FloatWindowService::class.java))
        }
    }
}
