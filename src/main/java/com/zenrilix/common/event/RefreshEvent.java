package com.zenrilix.common.event;

/**
 * 刷新事件
 */
public class RefreshEvent {
}
