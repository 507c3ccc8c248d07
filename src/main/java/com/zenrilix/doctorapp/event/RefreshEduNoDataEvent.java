package com.zenrilix.doctorapp.event;

/**
 * 教育界面显示无数据事件
 * 会刷新列表－教育首页
 * */
public class RefreshEduNoDataEvent {
    /**
     * Receivers show the empty view for the education home list only when this is true.
     */
    public boolean isShow = false;//默认不显示
}
