// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.tuicallkit.view.videolayout

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

/** The picture of one party: a render surface filling the view. */
class VideoView(context: Context) : RelativeLayout(context) {
    val videoView: TUIVideoView = TUIVideoView(context)

    init {
        addView(videoView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
