/*
 * Public-field payload for a chat refresh; the constructor stores only the conversation id and the
 * pullBlackPatient flag, and position stays 0 until a caller assigns it.
 */
package com.zenrilix.doctorapp.event;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class RefreshChatEvent {

    public RefreshChatEvent(int refreshType, ConversationInfo conversationInfo, String conversationID, boolean pullBlackPatient) {
        this.conversationID = conversationID;
        this.pullBlackPatient = pullBlackPatient;
    }

    public String conversationID;
    public boolean pullBlackPatient;
    public int position;

}
