// Stand-in for TUIOfflinePush (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.qcloud.tim.tuiofflinepush.OEMPush;

/**
 * Keeps the parameters of the last vivo notification the user opened. The vivo push service does
 * not deliver here, so none are ever kept.
 */
public class VIVOPushMessageReceiverImpl {

    private static String params;

    public static String getParams() {
        return params;
    }
}
