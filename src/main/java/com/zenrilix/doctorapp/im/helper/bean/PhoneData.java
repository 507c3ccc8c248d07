/*
 * Plain holder for one bindNum string, null until setBindNum is called.
 */
package com.zenrilix.doctorapp.im.helper.bean;

public class PhoneData {
    private String bindNum;

    public String getBindNum() {
        return bindNum;
    }

    public void setBindNum(String bindNum) {
        this.bindNum = bindNum;
    }
}
