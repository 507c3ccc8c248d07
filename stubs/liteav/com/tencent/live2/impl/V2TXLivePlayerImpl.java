// Stand-in for the Tencent LiteAV SDK (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** A live stream player whose licence is refused: settings are taken, play does not start; 0 means done. */
public class V2TXLivePlayerImpl {

    /** The licence is never accepted here (TXLiveBase.setLicence refuses it). */
    private static final int LICENCE_REFUSED = -5;

    public V2TXLivePlayerImpl(Context context) {
    }

    public int setRenderView(TXCloudVideoView view) {
        return 0;
    }

    /** Bounds, in seconds, of the buffer kept ahead of playback. */
    public int setCacheParams(float minTime, float maxTime) {
        return 0;
    }

    public int startLivePlay(String url) {
        return LICENCE_REFUSED;
    }

    public int stopPlay() {
        return 0;
    }
}
