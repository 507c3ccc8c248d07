/*
 * Request body with one flag that can be set by either constructor and changed later through its
 * setter.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqClinicRecord {
    private boolean hasNewFollowUp; // 是否看新的随访消息

    public ReqClinicRecord(boolean hasNewFollowUp) {
        this.hasNewFollowUp = hasNewFollowUp;
    }

    public ReqClinicRecord() {
        // The no-argument form sets the flag to true, not to Java's default false, so callers get
        // a true flag unless they pass false.
        this.hasNewFollowUp = true;
    }

    public void setHasNewFollowUp(boolean hasNewFollowUp) {
        this.hasNewFollowUp = hasNewFollowUp;
    }

    public boolean isHasNewFollowUp() {
        return hasNewFollowUp;
    }
}
