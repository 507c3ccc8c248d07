package com.zenrilix.doctorapp.ui.main.medicineprescription.bean;

/**
 * A plain answer of the legacy endpoints whose payload is one value (for example whether the
 * doctor has new patients): the whole body, with the value in "data".
 */
public class BaseData {
    private Object data;

    public Object getData() {
        return data;
    }
}
