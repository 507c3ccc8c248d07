package com.zenrilix.common.event;

/**
 * 更新诊断
 */
public class UpdateDiagnoseEvent {
}
