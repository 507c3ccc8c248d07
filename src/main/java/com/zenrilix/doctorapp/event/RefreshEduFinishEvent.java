package com.zenrilix.doctorapp.event;

/**
 * 用于返回上一页面是刷新
 * */
public class RefreshEduFinishEvent {
}
