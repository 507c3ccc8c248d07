/*
 * Handles a group lookup result: on success it opens the chat screen for the returned group, and
 * on failure it shows the error message as a short toast.
 */
package com.zenrilix.user

import com.tencent.imsdk.v2.V2TIMConversation
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.ChatInfo
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.entiry.BasicResponse

class DoctorCertGroupObserver : BaseObjectObserver<BasicResponse.Group>() {
    override fun onSuccess(group: BasicResponse.Group) {
        super.onSuccess(group)
        val chatInfo = ChatInfo()
        chatInfo.type = V2TIMConversation.V2TIM_GROUP
        chatInfo.id = group.groupId
        chatInfo.chatName = "我的助理"
        // Unlike the nurse observer, this one also presets a text message and scene 1 for the
        // chat.
        chatInfo.setTextMsg("我要了解多执业机构备案/执业注册。")
        chatInfo.setScene(1)
        ARouter.getInstance().build("/app/activity/chat").withParcelable("chat", chatInfo)
            .navigation()
    }

    override fun onFail(t: Int, s: String) {
        super.onFail(t, s)
        ToastUtils.showShort(s)
    }
}
