/*
 * Request body holding only a group id, fixed at construction.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqPatientServiceBean {
    private String groupId;//群号

    public ReqPatientServiceBean(String  groupId) {
        this.groupId = groupId;
    }
}
