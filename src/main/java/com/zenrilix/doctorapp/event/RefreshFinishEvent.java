package com.zenrilix.doctorapp.event;

/**
 * 退出消息界面，回到首页（功能页面第一项）
 */
public class RefreshFinishEvent {
}
