/*
 * Immutable payload naming the conversation whose inquiry has ended and whether that conversation
 * is a group; both values are set in the constructor and only read afterwards.
 */
package com.zenrilix.doctorapp.event;

/**
 * 当前会话问诊已结束事件
 * <p>
 * 用于 IM 自定义消息触发“结束会话”时，通知聊天页与处方页即时提示当前会话问诊单不可再进行诊疗操作。
 */
public class ConversationInquiryEndedEvent {

    private final String conversationId;

    private final boolean group;

    public ConversationInquiryEndedEvent(String conversationId, boolean group) {
        this.conversationId = conversationId;
        this.group = group;
    }

    public String getConversationId() {
        return conversationId;
    }

    public boolean isGroup() {
        return group;
    }
}
