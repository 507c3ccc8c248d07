// Stand-in for TUIOfflinePush (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.qcloud.tim.tuiofflinepush;

import android.content.Context;
import android.util.Log;

/**
 * Registers the device with its maker's push service and hands the token to IM. No maker push
 * service is reachable here, so registering gets no token and IM gets none.
 */
public class TUIOfflinePushService {

    private static final String TAG = "TUIOfflinePushService";
    private static TUIOfflinePushService instance;

    private Context context;

    private TUIOfflinePushService() {}

    public static synchronized TUIOfflinePushService getInstance() {
        if (instance == null) {
            instance = new TUIOfflinePushService();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerPush() {
        if (context == null) {
            Log.w(TAG, "registerPush before init");
            return;
        }
        Log.i(TAG, "registerPush: no vendor push service here, no token registered");
    }
}
