/*
 * Immutable record of a cleared conversation: all three final fields are set once in the
 * constructor and only read through getters, so a subscriber cannot change what another sees.
 */
package com.zenrilix.common.event;

public class ConversationUnreadClearedEvent {
    private final String conversationId;
    private final boolean group;
    private final int unreadCount;

    public ConversationUnreadClearedEvent(String conversationId, boolean group, int unreadCount) {
        this.conversationId = conversationId;
        this.group = group;
        this.unreadCount = unreadCount;
    }

    public String getConversationId() {
        return conversationId;
    }

    public boolean isGroup() {
        return group;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
