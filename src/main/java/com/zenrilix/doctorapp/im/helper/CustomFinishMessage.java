package com.zenrilix.doctorapp.im.helper;

/**
 * 自定义消息体处理类
 * 这里的类成员变量可随便定义
 */
public class CustomFinishMessage {
        /**
         * Version of the message format, 0 by default.
         */
        public int version = 0;
        public String text;
        public String textTitle;
        public String type;
        public String orderNo;
}

//客户端建议对 version 字段进行校验，version 不一致则不解析 data，并兼容客户端显示为text。

//客户端也可以不解析 businessID 字段，直接显示 text 和 link 的内容，来实现文本+链接的消息样式。
