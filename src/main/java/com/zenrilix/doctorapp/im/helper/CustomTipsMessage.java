/*
 * Holds a tips message's description, inquiry number, sync flag and type as public fields with
 * matching getters and setters. Implementing Serializable lets an instance travel in an Intent
 * extra or Bundle.
 */
package com.zenrilix.doctorapp.im.helper;

import java.io.Serializable;

public class CustomTipsMessage implements Serializable {
    public String des;
    public String inquiryNo;
    /**
     * Stored as an int flag; nothing here limits its values.
     */
    public int syncOtherMachine;
    public String type;
    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getInquiryNo() {
        return inquiryNo;
    }

    public void setInquiryNo(String inquiryNo) {
        this.inquiryNo = inquiryNo;
    }

    public int getSyncOtherMachine() {
        return syncOtherMachine;
    }

    public void setSyncOtherMachine(int syncOtherMachine) {
        this.syncOtherMachine = syncOtherMachine;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
