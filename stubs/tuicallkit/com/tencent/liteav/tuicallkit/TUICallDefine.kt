// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.tuicallkit

/** Values describing a call. */
class TUICallDefine {
    enum class MediaType { Audio, Video }

    enum class Role { Caller, Called }

    /** A user's part in the call: none, invited and not yet answered, in the call. */
    enum class Status { None, Waiting, Accept }

    enum class Camera { Front, Back }

    enum class AudioPlaybackDevice { Speakerphone, Earpiece }
}
