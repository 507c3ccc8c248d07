// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each user's conversations ("c2c_" + user ID, "group_" + group ID), newest activity first, with unread
 * counts. Listeners hear of new and changed conversations and of changes of the total unread count.
 */
public class V2TIMConversationManager {
    private final CopyOnWriteArrayList<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    /** Conversations by owner user ID, then by conversation ID. */
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    /** Group receive options by owner user ID, then by group ID. */
    private final Map<String, Map<String, Integer>> recvOpts = new HashMap<>();
    private long storeOrder;

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** A page of at most count conversations from position nextSeq (0 = start), newest activity first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            if (!im.requireLogin(callback)) {
                return;
            }
            if (count <= 0 || nextSeq < 0) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "count must be > 0 and nextSeq >= 0");
                return;
            }
            List<V2TIMConversation> all = new ArrayList<>(mine().values());
            all.sort((a, b) -> Long.compare(b.lastMessage.order, a.lastMessage.order));
            int from = (int) Math.min(nextSeq, all.size());
            int to = Math.min(all.size(), from + count);
            List<V2TIMConversation> page = new ArrayList<>();
            for (V2TIMConversation c : all.subList(from, to)) {
                page.add(c.snapshot());
            }
            V2TIMManager.ok(callback, new V2TIMConversationResult(to, to >= all.size(), page));
        });
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            if (!im.requireLogin(callback)) {
                return;
            }
            V2TIMConversation c = mine().get(conversationID);
            if (c == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "conversation not found: " + conversationID);
                return;
            }
            V2TIMManager.ok(callback, c.snapshot());
        });
    }

    /** Deletes the conversation and its messages for the logged-in user (6017 when it does not exist). */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            if (!im.requireLogin(callback)) {
                return;
            }
            long totalBefore = totalUnread();
            if (mine().remove(conversationID) == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "conversation not found: " + conversationID);
                return;
            }
            long total = totalUnread();
            if (total != totalBefore) {
                for (V2TIMConversationListener l : listeners) {
                    l.onTotalUnreadMessageCountChanged(total);
                }
            }
            V2TIMManager.ok(callback);
        });
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            if (im.requireLogin(callback)) {
                V2TIMManager.ok(callback, totalUnread());
            }
        });
    }

    // ---------------------------------------------------------------- used on the main thread by the stand-in

    static String conversationID(V2TIMMessage m) {
        return m.groupID != null ? "group_" + m.groupID : "c2c_" + m.userID;
    }

    /** The logged-in user's conversations. */
    Map<String, V2TIMConversation> mine() {
        String me = V2TIMManager.getInstance().getLoginUser();
        Map<String, V2TIMConversation> map = conversations.get(me);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(me, map);
        }
        return map;
    }

    /** Stores a sent or delivered message in its conversation (made if new) and tells the listeners. */
    void store(V2TIMMessage m, boolean unread) {
        String me = V2TIMManager.getInstance().getLoginUser();
        long totalBefore = totalUnread();
        String id = conversationID(m);
        V2TIMConversation c = mine().get(id);
        boolean created = c == null;
        if (created) {
            c = new V2TIMConversation();
            c.conversationID = id;
            if (m.groupID != null) {
                c.type = V2TIMConversation.V2TIM_GROUP;
                c.groupID = m.groupID;
                c.recvOpt = recvOpt(m.groupID);
            } else {
                c.type = V2TIMConversation.V2TIM_C2C;
                c.userID = m.userID;
            }
            mine().put(id, c);
        }
        m.seq = c.messages.size() + 1;
        m.order = ++storeOrder;
        c.messages.add(m);
        c.lastMessage = m;
        if (unread) {
            c.unreadCount++;
            if (c.type == V2TIMConversation.V2TIM_GROUP && m.groupAtUserList.contains(me)) {
                c.groupAtInfoList.add(new V2TIMGroupAtInfo(m.seq, V2TIMGroupAtInfo.TIM_AT_ME));
            }
        }
        if (c.type == V2TIMConversation.V2TIM_C2C) {
            V2TIMUserFullInfo p = V2TIMManager.getInstance().knownProfile(c.userID);
            c.showName = p != null && !TextUtils.isEmpty(p.nickName) ? p.nickName : c.userID;
            c.faceUrl = p != null ? p.faceUrl : null;
        } else {
            c.showName = V2TIMManager.getGroupManager().nameOf(c.groupID);
        }
        changed(c, created, totalBefore);
    }

    /** Marks the conversation's received messages read, clears its unread count and mentions. */
    void markRead(String conversationID) {
        V2TIMConversation c = mine().get(conversationID);
        if (c == null || (c.unreadCount == 0 && c.groupAtInfoList.isEmpty())) {
            return;
        }
        long totalBefore = totalUnread();
        for (V2TIMMessage m : c.messages) {
            m.read = true;
        }
        c.unreadCount = 0;
        c.groupAtInfoList.clear();
        changed(c, false, totalBefore);
    }

    void setRecvOpt(String groupID, int opt) {
        String me = V2TIMManager.getInstance().getLoginUser();
        Map<String, Integer> opts = recvOpts.get(me);
        if (opts == null) {
            opts = new HashMap<>();
            recvOpts.put(me, opts);
        }
        opts.put(groupID, opt);
        V2TIMConversation c = mine().get("group_" + groupID);
        if (c != null && c.recvOpt != opt) {
            long totalBefore = totalUnread();
            c.recvOpt = opt;
            changed(c, false, totalBefore);
        }
    }

    /** The logged-in user's conversation of group groupID shows the name the server gave the group. */
    void renamed(String groupID) {
        V2TIMConversation c = mine().get("group_" + groupID);
        if (c != null) {
            c.showName = V2TIMManager.getGroupManager().nameOf(groupID);
            changed(c, false, totalUnread());
        }
    }

    private int recvOpt(String groupID) {
        Map<String, Integer> opts = recvOpts.get(V2TIMManager.getInstance().getLoginUser());
        Integer opt = opts == null ? null : opts.get(groupID);
        return opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
    }

    /** Unread messages of the conversations that receive with notification (others do not count). */
    long totalUnread() {
        long total = 0;
        for (V2TIMConversation c : mine().values()) {
            if (c.recvOpt == V2TIMMessage.V2TIM_RECEIVE_MESSAGE) {
                total += c.unreadCount;
            }
        }
        return total;
    }

    private void changed(V2TIMConversation c, boolean created, long totalBefore) {
        List<V2TIMConversation> list = Collections.singletonList(c.snapshot());
        for (V2TIMConversationListener l : listeners) {
            if (created) {
                l.onNewConversation(list);
            } else {
                l.onConversationChanged(list);
            }
        }
        long total = totalUnread();
        if (total != totalBefore) {
            for (V2TIMConversationListener l : listeners) {
                l.onTotalUnreadMessageCountChanged(total);
            }
        }
    }
}
