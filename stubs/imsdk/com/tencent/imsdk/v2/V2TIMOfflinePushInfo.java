// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

/** What an offline receiver's push notification carries (kept with the message or invitation). */
public class V2TIMOfflinePushInfo {
    private byte[] ext;
    private String desc;
    private String oppoChannelID;

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAndroidOPPOChannelID(String channelID) {
        this.oppoChannelID = channelID;
    }
}
