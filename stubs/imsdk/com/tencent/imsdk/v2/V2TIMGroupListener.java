// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.List;

/** Events of the groups the logged-in user is in; override the ones wanted. Called on the main thread. */
public abstract class V2TIMGroupListener {
    /** Other users entered group groupID. */
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    /** A user left group groupID. */
    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }

    /** Group groupID was dismissed by opUser (its owner). */
    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
    }
}
