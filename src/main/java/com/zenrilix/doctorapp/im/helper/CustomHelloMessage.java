package com.zenrilix.doctorapp.im.helper;

/**
 * 自定义消息体处理类
 * 这里的类成员变量可随便定义
 */
public class CustomHelloMessage {
        /**
         * These fields are package-private and are set in place, so they hold the default greeting
         * payload.
         */
        String businessID = "text_link";

        String text = "欢迎加入云通信IM大家庭！";

        String link = "https://cloud.tencent.com/document/product/269/3794";
    /**
     * 自定义消息的版本号，默认值 0。
     */
        int version = 0;
}

//客户端建议对 version 字段进行校验，version 不一致则不解析 data，并兼容客户端显示为text。

//客户端也可以不解析 businessID 字段，直接显示 text 和 link 的内容，来实现文本+链接的消息样式。
