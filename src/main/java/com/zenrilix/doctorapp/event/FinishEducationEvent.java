package com.zenrilix.doctorapp.event;

/**
 * 用于关闭当前教育页面
 * */
public class FinishEducationEvent {
}
