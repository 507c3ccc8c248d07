package com.zenrilix.doctorapp.event;

/**
 * 用于退出页面，并刷新数据
 */
public class RefreshHistryListEvent {
}
