package com.zenrilix.doctorapp.event;

/**
 * 用于退出服务列表页面
 * 目前：用于保存模版设置成功后，自动退出服务列表页面，刷新服务列表页面
 */
public class FinishServiceListEvent {
}
