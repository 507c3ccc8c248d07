// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

/** A group member in a group event, with the profile known for them. */
public class V2TIMGroupMemberInfo {
    String userID;
    String nickName;
    String faceUrl;

    V2TIMGroupMemberInfo() {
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
}
