// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.tuicallkit.data

import com.tencent.liteav.tuicallkit.TUICallDefine

/** A party of the call and where they are in it. */
data class User(
    var id: String = "",
    var callStatus: TUICallDefine.Status = TUICallDefine.Status.None,
)
