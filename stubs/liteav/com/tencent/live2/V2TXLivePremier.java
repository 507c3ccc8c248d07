// Stand-in for the Tencent LiteAV SDK (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.live2;

import android.os.Handler;
import android.os.Looper;

/** SDK-wide events. */
public class V2TXLivePremier {

    /** The licence is never accepted here (TXLiveBase.setLicence refuses it). */
    private static final int LICENCE_REFUSED = -5;

    private static V2TXLivePremierObserver observer;

    private V2TXLivePremier() {}

    /**
     * Sets the observer of SDK-wide events and tells it, on the main thread, how the licence load
     * ended: here always refused.
     */
    public static void setObserver(V2TXLivePremierObserver newObserver) {
        observer = newObserver;
        if (newObserver != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    newObserver.onLicenceLoaded(LICENCE_REFUSED, "licence refused: no LiteAV licence can be verified here"));
        }
    }

    public abstract static class V2TXLivePremierObserver {

        /** result 0 when the licence was accepted, an error code otherwise. */
        public void onLicenceLoaded(int result, String reason) {
        }
    }
}
