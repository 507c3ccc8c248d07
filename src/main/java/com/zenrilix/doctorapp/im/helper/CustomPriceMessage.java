package com.zenrilix.doctorapp.im.helper;

/**
 * 价格消息（类型 5）。Its card shows the layout's own content and reads no field of the message.
 */
public class CustomPriceMessage {
}
