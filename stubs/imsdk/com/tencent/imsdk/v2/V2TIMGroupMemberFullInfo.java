// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

/** A group member with the profile known for them. */
public class V2TIMGroupMemberFullInfo {
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;

    String userID;
    String nickName;
    String faceUrl;
    String nameCard;

    V2TIMGroupMemberFullInfo() {
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The member's name card in the group; no call sets one, so it stays null. */
    public String getNameCard() {
        return nameCard;
    }
}
