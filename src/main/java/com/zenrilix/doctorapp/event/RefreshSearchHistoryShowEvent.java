package com.zenrilix.doctorapp.event;

/**
 * 用于：成功保存搜索记录后，通知搜索页面刷新搜索记录
 */
public class RefreshSearchHistoryShowEvent {
}
