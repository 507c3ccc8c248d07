package com.zenrilix.doctorapp.ui.patienteducation.search.bean;

/** Answer of an education send / fee or live share (legacy endpoints): whether it succeeded. */
public class SendEduStateData {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
