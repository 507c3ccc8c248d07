/*
 * Mutable request body for history paging, holding a count, a sender id, a message time and a next
 * object id, all set through setters since there is no constructor with arguments.
 */
package com.zenrilix.doctorapp.network.bean.req;

/*
历史聊天记录
*/

public class ReqHistoryBean {
    private int count;
    private String fromId;
    /**
     * A boxed Long, so msgTime stays null until it is set, while count defaults to 0.
     */
    private Long msgTime;
    private String nextObjectId;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public Long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(Long msgTime) {
        this.msgTime = msgTime;
    }

    public String getNextObjectId() {
        return nextObjectId;
    }

    public void setNextObjectId(String nextObjectId) {
        this.nextObjectId = nextObjectId;
    }
}
