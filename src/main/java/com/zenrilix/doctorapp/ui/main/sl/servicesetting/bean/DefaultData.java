package com.zenrilix.doctorapp.ui.main.sl.servicesetting.bean;

/** Answer of a special-fee adjustment (URLConfig.specificInquiryFeeAdjust): message and result. */
public class DefaultData {
    private String message;
    private Object data;

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
