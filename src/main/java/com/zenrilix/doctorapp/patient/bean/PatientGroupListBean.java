package com.zenrilix.doctorapp.patient.bean;

import java.io.Serializable;

/**
 * One patient group of the doctor (URLConfig.patientGroupList): its id, name, number of patients
 * and whether the doctor may edit it (the built-in "not grouped" group may not).
 */
public class PatientGroupListBean implements Serializable {
    private String id;
    private String name;
    private int total;
    private boolean enableEdit = true;

    public PatientGroupListBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public boolean isEnableEdit() {
        return enableEdit;
    }
}
