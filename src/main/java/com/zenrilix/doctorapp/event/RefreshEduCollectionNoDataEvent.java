/*
 * Carries isShow, which stays false unless the sender sets it.
 */
package com.zenrilix.doctorapp.event;

/**
 * 教育界面显示无数据事件
 * 会刷新列表－收藏
 * */
public class RefreshEduCollectionNoDataEvent {
    public boolean isShow = false;//默认不显示
}
