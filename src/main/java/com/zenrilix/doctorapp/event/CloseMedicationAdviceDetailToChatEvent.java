package com.zenrilix.doctorapp.event;

/**
 * 用于：处方详情点击底部开处方按钮，关闭用药医嘱详情页面，回到当前聊天页面
 */
public class CloseMedicationAdviceDetailToChatEvent {
}
