/*
 * Wraps one chat-library MessageInfo in a public field that the constructor sets.
 */
package com.zenrilix.doctorapp.event;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class SendMsgEvent {
    public MessageInfo info; // 消息列表实体，MessageInfo。

    public SendMsgEvent(MessageInfo info) {// 发送消息
        this.info = info;
    }
}
