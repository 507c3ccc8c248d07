package com.zenrilix.doctorapp.event;

/**
 * 用于通知 SelectPatientGroupActivity 创建IM会话成功后，自动立即关闭自己
 */
public class FinishSelectPatientGroupActivityEvent {
}
