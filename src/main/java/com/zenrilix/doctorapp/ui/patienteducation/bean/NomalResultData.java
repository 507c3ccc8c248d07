package com.zenrilix.doctorapp.ui.patienteducation.bean;

/** A plain legacy answer: its message (welcome message saved, mass message sent). */
public class NomalResultData {
    private String message;
    private Object data;

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
