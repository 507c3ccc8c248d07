package com.zenrilix.doctorapp.ui.patienteducation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The doctor's patient groups as the send / mass-message / fee screens list them
 * (URLConfig.groupList, groupListForService): id, name, number of patients, whether it is an
 * editable (own) group, and whether it is selected on screen.
 */
public class GroupListPatientData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private int total;
        private boolean enableEdit = true;
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotal() {
            return total;
        }

        public boolean isEnableEdit() {
            return enableEdit;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
