// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.utils;

/** Constants shared by the kit and the app's custom messages. */
public class TUIKitConstants {
    /** Version written into custom messages, signaling data and offline pushes (the push check accepts 1). */
    public static final int version = 1;
}
