// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.tuicallkit

/** Call events; every callback does nothing unless overridden. */
abstract class TUICallObserver {
    /** A call with userId starts (before it is placed). */
    open fun onCallBegin(userId: String?, mediaType: TUICallDefine.MediaType, role: TUICallDefine.Role) {}

    /** The caller withdrew the call before it was answered. */
    open fun onCallCancelled() {}

    open fun onCallEnd() {}

    open fun onError(code: Int, msg: String?) {}

    /** userId entered the call's room (answered). */
    open fun onUserJoin(userId: String?) {}

    open fun onUserLeave(userId: String?) {}

    /** userId did not answer in time. */
    open fun onUserNoResponse(userId: String?) {}

    open fun onUserReject(userId: String?) {}
}
