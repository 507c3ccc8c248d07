package com.zenrilix.doctorapp.event;

/**
 * @desc 重载三个按钮
 * <p>
 * 用于医生电子签名认证审核通过接受，刷新用户信息并重新展示
 */
public class RefreshMeEvent {

}
