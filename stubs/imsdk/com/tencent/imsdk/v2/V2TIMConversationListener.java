// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.List;

/** Conversation list events, called on the main thread. */
public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    /** Sum of the unread counts of the conversations whose receive option is "receive". */
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
