package com.zenrilix.common.dw;

/**
 * desc 埋点语句
 */

public enum PageEventEnum {

    /**
     * 应用启动
     * 应用退出
     * 访问页面
     * 事件
     */
    APP_START, APP_END, PAGE, EVENT
}
