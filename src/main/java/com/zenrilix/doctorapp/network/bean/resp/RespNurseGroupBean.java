package com.zenrilix.doctorapp.network.bean.resp;

/**
 * The doctor's chat group with the assistant (nurse): its IM group id.
 */
public class RespNurseGroupBean {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
