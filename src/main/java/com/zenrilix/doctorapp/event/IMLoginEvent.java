package com.zenrilix.doctorapp.event;

/**
 * IM登录结果
 */
public class IMLoginEvent {
}
