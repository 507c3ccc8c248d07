package com.zenrilix.doctorapp.event;

/**
 * 教育界面显示无数据事件
 * 会刷新列表－我的教育
 * */
public class RefreshEduMyNoDataEvent {
    /**
     * Receivers show the empty view for the "my education" list only when this is true.
     */
    public boolean isShow = false;//默认不显示
}
