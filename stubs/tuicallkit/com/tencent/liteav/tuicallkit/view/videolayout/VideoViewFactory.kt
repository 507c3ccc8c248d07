// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.tuicallkit.view.videolayout

import android.content.Context
import com.tencent.liteav.tuicallkit.data.User

/** Keeps one [VideoView] per user for the call, so the call screen and the floating window share it. */
class VideoViewFactory private constructor() {
    private val videoViews = LinkedHashMap<String, VideoView>()

    /** The user's view, made with context on first use; null for no user. */
    fun createVideoView(user: User?, context: Context): VideoView? {
        if (user == null) return null
        return videoViews.getOrPut(user.id) { VideoView(context) }
    }

    /** Forgets every view (the call is over). */
    fun clear() {
        videoViews.clear()
    }

    companion object {
        val instance: VideoViewFactory by lazy { VideoViewFactory() }
    }
}
