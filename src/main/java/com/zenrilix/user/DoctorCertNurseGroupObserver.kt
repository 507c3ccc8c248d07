/*
 * Opens the group chat returned by the nurse request, or shows the failure message as a short
 * toast.
 */
package com.zenrilix.user

import com.tencent.imsdk.v2.V2TIMConversation
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.ChatInfo
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.entiry.BasicResponse

class DoctorCertNurseGroupObserver : BaseObjectObserver<BasicResponse.Group>() {
    override fun onSuccess(group: BasicResponse.Group) {
        // super.onSuccess runs first, so the base observer's handling happens before navigation.
        super.onSuccess(group)
        val chatInfo = ChatInfo()
        chatInfo.type = V2TIMConversation.V2TIM_GROUP
        chatInfo.id = group.groupId
        // Only type, id and name are set; unlike DoctorCertGroupObserver, no preset message or
        // scene is added.
        chatInfo.chatName = "我的助理"
        ARouter.getInstance().build("/app/activity/chat").withParcelable("chat", chatInfo)
            .navigation()
    }

    override fun onFail(t: Int, s: String) {
        super.onFail(t, s)
        ToastUtils.showShort(s)
    }
}
