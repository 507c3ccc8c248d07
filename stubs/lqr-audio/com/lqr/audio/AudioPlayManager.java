// Stand-in for LQR audio (not served): only the members this app calls.
package com.lqr.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

/** Plays one voice clip at a time: starting another, or stopPlay, stops the one playing. */
public class AudioPlayManager {

    private static final AudioPlayManager instance = new AudioPlayManager();

    private MediaPlayer player;
    private Uri playingUri;
    private IAudioPlayListener listener;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        return instance;
    }

    /** Plays the clip at uri; the listener hears onStart once it plays, then onComplete or onStop. */
    public void startPlay(Context context, Uri uri, IAudioPlayListener playListener) {
        stopPlay();
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        playingUri = uri;
        listener = playListener;
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            if (player != mp) {
                return;
            }
            mp.start();
            if (listener != null) {
                listener.onStart(playingUri);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (player != mp) {
                return;
            }
            IAudioPlayListener done = listener;
            Uri doneUri = playingUri;
            release();
            if (done != null) {
                done.onComplete(doneUri);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (player == mp) {
                stopPlay();
            }
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            stopPlay();
        }
    }

    /** Stops the clip playing, if any; its listener hears onStop. */
    public void stopPlay() {
        if (player == null) {
            return;
        }
        IAudioPlayListener stopped = listener;
        Uri stoppedUri = playingUri;
        try {
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException ignored) {
            // not prepared yet: nothing is playing
        }
        release();
        if (stopped != null) {
            stopped.onStop(stoppedUri);
        }
    }

    private void release() {
        player.release();
        player = null;
        playingUri = null;
        listener = null;
    }
}
