/*
 * Carries a message count and a filtered flag, both of which can be changed through setters after
 * the event is built.
 */
package com.zenrilix.common.event;

/**
 * 更新消息数量
 */
public class UpdateMsgContEvent {
    private int msgCont; // 消息数量
    private boolean filtered;

    /**
     * Leaves filtered false, so this matches the two-argument form called with false.
     */
    public UpdateMsgContEvent(int msgCont) {
        this.msgCont = msgCont;
    }

    public UpdateMsgContEvent(int msgCont, boolean filtered) {
        this.msgCont = msgCont;
        this.filtered = filtered;
    }

    public int getMsgCont() {
        return msgCont;
    }

    public void setMsgCont(int msgCont) {
        this.msgCont = msgCont;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }
}
