package com.zenrilix.common.event;

/**
 * 结束会话
 */
public class FinishConversationEvent {
}
