/*
 * Holds one int pathologyCategoryId, which stays 0 until setPathologyCategoryId is called.
 */
package com.zenrilix.doctorapp.event;

public class SendDrugIdEvent {//处方草稿->返回，获取处方草稿id
    private int pathologyCategoryId;

    public int getPathologyCategoryId() {
        return pathologyCategoryId;
    }

    public void setPathologyCategoryId(int pathologyCategoryId) {
        this.pathologyCategoryId = pathologyCategoryId;
    }

}
