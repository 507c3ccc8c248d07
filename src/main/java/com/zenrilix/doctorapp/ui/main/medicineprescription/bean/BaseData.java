package com.zenrilix.doctorapp.ui.main.medicineprescription.bean;

/**
 * A reply whose "data" is a single plain value (for example a Boolean flag), read as is.
 */
public class BaseData {
    private Object data;

    public Object getData() {
        return data;
    }
}
