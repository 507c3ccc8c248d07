package com.zenrilix.doctorapp.event;

/**
 * 退出聊天界面并刷新
 *  修改患者姓名或者医嘱成功后，刷新聊天界面
 */
public class RefreshTabEvent {
}
