// Stand-in for the Tencent barrage kit TUIBarrage (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tuikit.tuibarrage.model;

/** A member of the live room's group. */
public class AudienceInfo {
    private String memberId;
    private String name;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
