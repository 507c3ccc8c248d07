// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.tuicallkit.view.floatview

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.tencent.liteav.tuicallkit.VideoCallActivity
import com.tencent.qcloud.tuicore.permission.PermissionRequester
import com.zenrilix.common.base.BaseApplication

/**
 * The call screen's "small window" button: moves the call for calleeId into the floating window, or
 * asks for the overlay permission when it is missing.
 */
class FloatingWindowButton(context: Context, private val calleeId: String) : TextView(context) {

    init {
        text = "小窗"
        textSize = 14f
        gravity = Gravity.CENTER
        setOnClickListener {
            if (PermissionRequester.newInstance("PermissionOverlayWindows").has()) {
                FloatWindowService.startFloatService(FloatingWindowView(BaseApplication.getContext()), calleeId)
                VideoCallActivity.finishActivity()
            } else {
                FloatTipDialog(context).show()
            }
        }
    }
}
