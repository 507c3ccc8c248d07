// Stand-in for the Tencent LiteAV SDK (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.liteav.device;

/** Camera and audio devices of a pusher or a call. */
public class TXDeviceManager {

    /** No camera here. */
    private static final int NO_CAMERA = -1;

    public int switchCamera(boolean frontCamera) {
        return NO_CAMERA;
    }
}
