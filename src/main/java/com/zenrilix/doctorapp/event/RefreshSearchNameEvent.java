/*
 * Mutable payload of a title and an int isIm; both are public fields that also have getters, and
 * they start as 0 and null.
 */
package com.zenrilix.doctorapp.event;

/**
 * 刷新关键字名称
 */
public class RefreshSearchNameEvent {

    public RefreshSearchNameEvent() {
    }

    public int isIm;
    public String title;

    public int getIsIm() {
        return isIm;
    }

    public void setIsIm(int isIm) {
        this.isIm = isIm;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
