// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Groups and their members. A group is known from its first message, sent or delivered, or from being
 * made as a live room (createGroup, or serverJoinGroup for another user's room); the users who sent in
 * it, received in it or entered it are its members, in the order they joined.
 */
public class V2TIMGroupManager {
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int MEMBER_PAGE_SIZE = 50;
    static final int ERR_INVALID_GROUP_ID = 10015;
    static final int ERR_GROUP_ID_IN_USE = 10021;

    private final Map<String, LinkedHashSet<String>> members = new HashMap<>();
    /** Owner of each live room (groups known only from messages have none). */
    private final Map<String, String> owners = new HashMap<>();
    /** Names the app's backend gave groups (written from any thread). */
    private final Map<String, String> names = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<V2TIMGroupListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMGroupManager() {
    }

    /**
     * A page of at most 50 members from position nextSeq (0 = start); the result's nextSeq is 0 on the last
     * page. Only {@link V2TIMGroupMemberFullInfo#V2TIM_GROUP_MEMBER_FILTER_ALL} is kept (no member roles).
     */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            if (!im.requireLogin(callback)) {
                return;
            }
            LinkedHashSet<String> set = members.get(groupID);
            if (set == null) {
                V2TIMManager.fail(callback, ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            if (!set.contains(im.getLoginUser())) {
                V2TIMManager.fail(callback, ERR_NOT_GROUP_MEMBER, "not a member of " + groupID);
                return;
            }
            if (filter != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL || nextSeq < 0) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "unsupported filter or nextSeq");
                return;
            }
            List<String> ids = new ArrayList<>(set);
            int from = (int) Math.min(nextSeq, ids.size());
            int to = Math.min(ids.size(), from + MEMBER_PAGE_SIZE);
            List<V2TIMGroupMemberFullInfo> page = new ArrayList<>();
            for (String id : ids.subList(from, to)) {
                V2TIMUserFullInfo p = im.profile(id);
                V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
                info.userID = id;
                info.nickName = p.nickName;
                info.faceUrl = p.faceUrl;
                page.add(info);
            }
            V2TIMManager.ok(callback, new V2TIMGroupMemberInfoResult(to < ids.size() ? to : 0, page));
        });
    }

    /** Makes the group if new and adds userID to its members (main thread). */
    void join(String groupID, String userID) {
        LinkedHashSet<String> set = members.get(groupID);
        if (set == null) {
            set = new LinkedHashSet<>();
            members.put(groupID, set);
        }
        set.add(userID);
    }

    /** Server side: the app's backend names the group (any thread). */
    void name(String groupID, String groupName) {
        names.put(groupID, groupName);
    }

    /** The group's name, else its ID. */
    String nameOf(String groupID) {
        return names.getOrDefault(groupID, groupID);
    }

    // ------------------------------------------------------------ rooms (V2TIMManager's group calls)

    void addListener(V2TIMGroupListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    void removeListener(V2TIMGroupListener listener) {
        listeners.remove(listener);
    }

    /** The logged-in user makes group groupID and owns it; 10015 for an empty ID, 10021 for one in use. */
    void create(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            if (!im.requireLogin(callback)) {
                return;
            }
            if (TextUtils.isEmpty(groupID)) {
                V2TIMManager.fail(callback, ERR_INVALID_GROUP_ID, "invalid group ID");
                return;
            }
            if (members.containsKey(groupID)) {
                V2TIMManager.fail(callback, ERR_GROUP_ID_IN_USE, "group ID already used: " + groupID);
                return;
            }
            join(groupID, im.getLoginUser());
            owners.put(groupID, im.getLoginUser());
            im.log(V2TIMManager.LOG_INFO, "createGroup " + groupType + " " + groupID + " " + groupName);
            V2TIMManager.ok(callback, groupID);
        });
    }

    /** The logged-in user enters group groupID (already in: nothing changes); 10010 if there is no such group. */
    void enter(String groupID, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            if (!im.requireLogin(callback)) {
                return;
            }
            if (!members.containsKey(groupID)) {
                V2TIMManager.fail(callback, ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            join(groupID, im.getLoginUser());
            V2TIMManager.ok(callback);
        });
    }

    /** The logged-in user leaves group groupID; 10010 if there is no such group, 10007 if not in it. */
    void leave(String groupID, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            if (!im.requireLogin(callback)) {
                return;
            }
            LinkedHashSet<String> set = members.get(groupID);
            if (set == null) {
                V2TIMManager.fail(callback, ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            if (!set.remove(im.getLoginUser())) {
                V2TIMManager.fail(callback, ERR_NOT_GROUP_MEMBER, "not a member of " + groupID);
                return;
            }
            V2TIMManager.ok(callback);
        });
    }

    /** The owner dismisses group groupID; 10010 if there is no such group, 10007 for anyone else. */
    void dismiss(String groupID, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            if (!im.requireLogin(callback)) {
                return;
            }
            if (!members.containsKey(groupID)) {
                V2TIMManager.fail(callback, ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            if (!TextUtils.equals(owners.get(groupID), im.getLoginUser())) {
                V2TIMManager.fail(callback, ERR_NOT_GROUP_MEMBER, "only the owner dismisses " + groupID);
                return;
            }
            V2TIMManager.ok(callback);
            removeGroup(groupID);
        });
    }

    /** Server side: another user enters a group, which is made (owned by them) if new; members are told (main thread). */
    void serverEnter(String groupID, String userID) {
        if (TextUtils.isEmpty(groupID) || TextUtils.isEmpty(userID)) {
            throw new IllegalArgumentException("serverJoinGroup: need a group ID and a user ID");
        }
        LinkedHashSet<String> set = members.get(groupID);
        if (set == null) {
            set = new LinkedHashSet<>();
            members.put(groupID, set);
            owners.put(groupID, userID);
        }
        if (!set.add(userID) || !set.contains(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        List<V2TIMGroupMemberInfo> entered = Collections.singletonList(memberInfo(userID));
        for (V2TIMGroupListener l : listeners) {
            l.onMemberEnter(groupID, entered);
        }
    }

    /** Removes group groupID; if the logged-in user was in it, the listeners hear it was dismissed (main thread). */
    void removeGroup(String groupID) {
        LinkedHashSet<String> set = members.remove(groupID);
        String owner = owners.remove(groupID);
        if (set == null || !set.contains(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        V2TIMGroupMemberInfo opUser = owner == null ? null : memberInfo(owner);
        for (V2TIMGroupListener l : listeners) {
            l.onGroupDismissed(groupID, opUser);
        }
    }

    private static V2TIMGroupMemberInfo memberInfo(String userID) {
        V2TIMUserFullInfo p = V2TIMManager.getInstance().profile(userID);
        V2TIMGroupMemberInfo info = new V2TIMGroupMemberInfo();
        info.userID = userID;
        info.nickName = p.nickName;
        info.faceUrl = p.faceUrl;
        return info;
    }
}
