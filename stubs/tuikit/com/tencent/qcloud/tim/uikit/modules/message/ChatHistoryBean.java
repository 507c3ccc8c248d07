// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.message;

/** A message as a tip in the chat list refers to it (type, ID and its text). */
public class ChatHistoryBean {
    private int msgType;
    private String uniqueId;
    private String extra;

    /** {@link MessageInfo#MSG_TYPE_TEXT} and so on. */
    public int getMsgType() {
        return msgType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /** The message's text. */
    public String getExtra() {
        return extra;
    }
}
