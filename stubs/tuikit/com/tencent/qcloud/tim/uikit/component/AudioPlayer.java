// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

/** Plays voice messages, one at a time. (The app only stops playback through here; nothing starts one.) */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer player;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Stops and releases the voice message playing, if any. */
    public synchronized void stopPlay() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
