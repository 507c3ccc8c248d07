package com.zenrilix.common.event;

/**
 * 展示更新红点
 */
public class ShowUpdateDotEvent {
}
