// Stand-in for LQR audio (not served): only the members this app calls.
package com.lqr.audio;

import android.net.Uri;

/** Told when a clip starts playing, is stopped before its end, and plays to its end. */
public interface IAudioPlayListener {

    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
