// Stand-in for the Tencent LiteAV SDK (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.rtmp;

import android.content.Context;

/**
 * SDK-wide set-up. The licence stays in force: no licence is ever accepted here, so every push and
 * play is refused. The refusal reaches the app through V2TXLivePremier's observer and the error
 * codes of the pushers and players.
 */
public class TXLiveBase {

    private static TXLiveBase instance;

    private TXLiveBase() {}

    public static synchronized TXLiveBase getInstance() {
        if (instance == null) {
            instance = new TXLiveBase();
        }
        return instance;
    }

    /** The licence cannot be verified here: it is refused (see V2TXLivePremier.setObserver). */
    public void setLicence(Context context, String url, String key) {
    }
}
