package com.zenrilix.doctorapp.event;

/**
 * 推荐教育-刷新adapter
 */
public class RefreshAdapterEvent {
}
