package com.zenrilix.doctorapp.event;

/**
 * @desc 用于（结束当前问诊）
 */
public class FinishChatEvent {
}
