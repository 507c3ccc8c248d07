// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.List;

/** Description of a signaling invitation (for example a video call offered through a push). */
public class V2TIMSignalingInfo {
    private String inviteID;
    private List<String> inviteeList;
    private String groupID;
    private String inviter;
    private String data;

    public void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    public void setInviteeList(List<String> inviteeList) {
        this.inviteeList = inviteeList;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setData(String data) {
        this.data = data;
    }
}
