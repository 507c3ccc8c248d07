// Stand-in for the Tencent LiteAV SDK (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.live2;

import android.os.Bundle;

/** Events of one pusher; override the ones of interest. */
public abstract class V2TXLivePusherObserver {

    public void onError(int code, String msg, Bundle extraInfo) {
    }

    public void onWarning(int code, String msg, Bundle extraInfo) {
    }

    public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
    }
}
