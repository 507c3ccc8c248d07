package com.zenrilix.doctorapp.event;

/**
 * @Desc AI治疗方案-用于：1、处方详情流程  2、政策流程
 */
public class FeeFinishEvent {

}
