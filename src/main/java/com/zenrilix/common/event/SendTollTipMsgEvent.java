package com.zenrilix.common.event;

/**
 * 发送收费提醒消息
 */
public class SendTollTipMsgEvent {
}
