// Stand-in for TUIOfflinePush (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.qcloud.tim.tuiofflinepush.OEMPush;

import android.content.Context;

/** The Honor push message service; the app uses only its launcher badge. */
public class MyHonorMessageService {

    /** The unread count goes to the Honor launcher's icon badge; that launcher is not here, so nothing is shown. */
    public static void updateBadge(Context context, int count) {
    }
}
