package com.zenrilix.doctorapp.network.bean.resp;

/**
 * Legacy answer {@code {code, message, data: "…"}}; message is "成功" on success.
 */
public class StringResultData {
    private int code;
    private String message;
    private String data;

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
