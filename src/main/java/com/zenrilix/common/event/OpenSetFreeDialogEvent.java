package com.zenrilix.common.event;

/**
 * 打开设置免费对话框
 */
public class OpenSetFreeDialogEvent {
}
