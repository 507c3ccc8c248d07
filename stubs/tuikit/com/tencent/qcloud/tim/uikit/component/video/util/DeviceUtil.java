// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.component.video.util;

/** Device facts. */
public class DeviceUtil {

    /** The platform name sent in request headers. */
    public static String getOs() {
        return "android";
    }
}
