package com.zenrilix.doctorapp.event;

/**
 * 退出处方流程，回退至调起处方页面
 */
public class FinishPrescriptionEvent {
}
