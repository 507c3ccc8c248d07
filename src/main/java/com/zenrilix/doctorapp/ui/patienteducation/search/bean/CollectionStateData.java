package com.zenrilix.doctorapp.ui.patienteducation.search.bean;

/** Answer of an education delete / collection change: 1 when it was done. */
public class CollectionStateData {
    private int data;

    public int getData() {
        return data;
    }
}
