// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

/** What an offline push carries (JSON in the push's ext, inside {@link OfflineMessageContainerBean}). */
public class OfflineMessageBean {
    /** Action 2: a call invitation; content is the call's JSON (action 1 opens the chat). */
    public static final int REDIRECT_ACTION_CALL = 2;

    public int version = 1;
    /** Chat type: 1 one-to-one, 2 group. */
    public int chatType = 1;
    public int action = 1;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    /** Server time in seconds. */
    public long sendTime;
}
