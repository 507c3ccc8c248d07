// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

/** A group message that mentions (@) the logged-in user, kept on the conversation until it is read. */
public class V2TIMGroupAtInfo {
    public static final int TIM_AT_ME = 1;

    private final long seq;
    private final int atType;

    V2TIMGroupAtInfo(long seq, int atType) {
        this.seq = seq;
        this.atType = atType;
    }

    /** Sequence number of the mentioning message within its conversation ({@link V2TIMMessage#getSeq}). */
    public long getSeq() {
        return seq;
    }

    public int getAtType() {
        return atType;
    }
}
