/*
 * Consultation-notice card with public fields. Only type and textTitle have setters, and text and
 * orderNo stay null unless they are set directly.
 */
package com.zenrilix.doctorapp.im.helper;

/**
 * 接诊通知消息（类型 9），与 {@link CustomFinishMessage} 同样的字段。
 */
public class CustomJzMessage {
    public String type;
    public String text;
    public String textTitle;
    public String orderNo;

    public void setType(String type) {
        this.type = type;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }
}
