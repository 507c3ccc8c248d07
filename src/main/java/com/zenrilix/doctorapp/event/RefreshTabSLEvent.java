package com.zenrilix.doctorapp.event;

/**
 * 退出聊天界面到功能页面
 */
public class RefreshTabSLEvent {
}
