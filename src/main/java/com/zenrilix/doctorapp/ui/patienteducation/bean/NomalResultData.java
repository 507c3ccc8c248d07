package com.zenrilix.doctorapp.ui.patienteducation.bean;

/** A plain legacy answer: its message and text data (the stored welcome message; mass message sent). */
public class NomalResultData {
    private String message;
    private String data;

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
