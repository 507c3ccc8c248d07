// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.model;

import java.io.Serializable;
import java.util.List;

/** A call invitation: the keys of its signaling data, and what an offline push or the main screen carries. */
public class CallModel implements Serializable {
    public static final String SIGNALING_EXTRA_KEY_VERSION = "version";
    public static final String SIGNALING_EXTRA_KEY_CALL_TYPE = "call_type";
    public static final String SIGNALING_EXTRA_KEY_ROOM_ID = "room_id";
    public static final String SIGNALING_EXTRA_KEY_LINE_BUSY = "line_busy";
    public static final String SIGNALING_EXTRA_KEY_BUSINESS_ID = "businessID";
    public static final String SIGNALING_EXTRA_VALUE_BUSINESS_ID = "av_call";

    public int version;
    /** 1 audio, 2 video. */
    public int callType;
    /** 1 invite, 2 cancel, 3 reject, 6 line busy, 7 accept. */
    public int action;
    /** Seconds the invitee has to answer. */
    public int timeout;
    /** The signaling invitation ID. */
    public String callId;
    public String groupId;
    public String sender;
    public List<String> invitedList;
    /** The signaling data (JSON). */
    public String data;
}
