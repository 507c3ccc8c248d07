// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Groups and their members. A group is known from its first message, sent or delivered; the users who
 * sent in it or received in it are its members, in the order they joined.
 */
public class V2TIMGroupManager {
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int MEMBER_PAGE_SIZE = 50;

    private final Map<String, LinkedHashSet<String>> members = new HashMap<>();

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
}
