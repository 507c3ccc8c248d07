package com.zenrilix.doctorapp.network.bean.resp;

/**
 * Legacy answer {@code {code, message, data: true|false}} (for example, whether a drug was deleted).
 */
public class BoolanResultData {
    private int code;
    private String message;
    private boolean data;

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
