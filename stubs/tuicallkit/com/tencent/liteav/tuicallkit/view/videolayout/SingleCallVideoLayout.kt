// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.tuicallkit.view.videolayout

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.liteav.tuicallkit.TUICallState

/**
 * The one-to-one call picture: the remote party fills the layout, the own picture is a small window
 * in the top right corner. The views come from [VideoViewFactory] (moved here from wherever they
 * were shown).
 */
class SingleCallVideoLayout(context: Context) : RelativeLayout(context) {

    init {
        val density = resources.displayMetrics.density
        val remote = VideoViewFactory.instance.createVideoView(TUICallState.instance.remoteUser.value, context)
        val self = VideoViewFactory.instance.createVideoView(TUICallState.instance.selfUser.value, context)
        if (remote != null && remote !== self) {
            detach(remote)
            addView(remote, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        if (self != null) {
            detach(self)
            val params = LayoutParams((110 * density).toInt(), (196 * density).toInt())
            params.addRule(ALIGN_PARENT_TOP)
            params.addRule(ALIGN_PARENT_END)
            params.topMargin = (64 * density).toInt()
            params.marginEnd = (16 * density).toInt()
            addView(self, params)
        }
    }

    private fun detach(view: VideoView) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
