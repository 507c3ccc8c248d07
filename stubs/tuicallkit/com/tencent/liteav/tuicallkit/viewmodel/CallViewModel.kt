// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.tuicallkit.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.storage.UserDao

/** The call screen's model: asks the backend for the TRTC room of a call. */
class CallViewModel : BaseViewModel() {
    val roomIdLiveData = MutableLiveData<Int>()

    /** The room for a call from the logged-in doctor to calleeId (both numeric user IDs). */
    fun getRoomId(calleeId: String) {
        val callerId = UserDao.getLoginUserId()?.toLongOrNull() ?: 0L
        launchOnlyResult(
            { RetrofitManager.getInstance().apiDoctor().getRoomId(callerId, calleeId.toLongOrNull() ?: 0L) },
            { roomIdLiveData.postValue(it) },
        )
    }
}
