// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation of the logged-in user: "c2c_" + peer user ID or "group_" + group ID. The objects handed
 * out are snapshots taken when the call or event happened.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    String showName;
    String faceUrl;
    int unreadCount;
    int recvOpt = V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
    V2TIMMessage lastMessage;
    List<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();
    /** Stored messages, oldest first (only in the live object, not in snapshots). */
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation() {
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The peer's nickname (else user ID) or the group's name (else ID). */
    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** {@link V2TIMMessage#V2TIM_RECEIVE_MESSAGE} or {@link V2TIMMessage#V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE}. */
    public int getRecvOpt() {
        return recvOpt;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    /** Unread group messages that mention the logged-in user, oldest first. */
    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return groupAtInfoList;
    }

    V2TIMConversation snapshot() {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conversationID;
        c.type = type;
        c.userID = userID;
        c.groupID = groupID;
        c.showName = showName;
        c.faceUrl = faceUrl;
        c.unreadCount = unreadCount;
        c.recvOpt = recvOpt;
        c.lastMessage = lastMessage;
        c.groupAtInfoList = new ArrayList<>(groupAtInfoList);
        return c;
    }
}
