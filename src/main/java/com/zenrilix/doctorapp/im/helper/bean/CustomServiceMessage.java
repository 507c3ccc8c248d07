/*
 * Holds a message type, its text, a service-pack spec code, a previous SKU and a sync flag as
 * private fields behind plain getters and setters. Being Serializable, the whole object can be
 * written and read back in one piece.
 */
package com.zenrilix.doctorapp.im.helper.bean;

import java.io.Serializable;

public class CustomServiceMessage implements Serializable {

    private String type;
    private String text;
    private String servicePackSpecCode;
    private String oldSku;
    /**
     * A primitive int, so it reads 0 until setSyncOtherMachine is called.
     */
    private int syncOtherMachine;

    public String getOldSku() {
        return oldSku;
    }

    public void setOldSku(String oldSku) {
        this.oldSku = oldSku;
    }

    public String getServicePackSpecCode() {
        return servicePackSpecCode;
    }

    public void setServicePackSpecCode(String servicePackSpecCode) {
        this.servicePackSpecCode = servicePackSpecCode;
    }

    public int getSyncOtherMachine() {
        return syncOtherMachine;
    }

    public void setSyncOtherMachine(int syncOtherMachine) {
        this.syncOtherMachine = syncOtherMachine;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
