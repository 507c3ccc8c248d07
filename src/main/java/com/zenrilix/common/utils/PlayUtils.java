/*
 * Loads one raw sound into two players: a MediaPlayer kept for later Play calls, and a SoundPool
 * that plays the sound once as soon as it finishes loading. InitSounds must run before Play does
 * anything, and calling it again releases the earlier SoundPool before building a new one.
 */
package com.zenrilix.common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.zenrilix.common.R;

import java.util.HashMap;

public class PlayUtils {


    private static MediaPlayer mPlayer;
    private static SoundPool sSoundPool;
    public static void InitSounds(Context context) {
        mPlayer = MediaPlayer.create(context, R.raw.a3);
        if (sSoundPool != null) {
            sSoundPool.release();
        }
        SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        sSoundPool = soundPool;
        HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamMaxVolume = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales playback to the current music volume; for example, level 5 of a maximum 15 gives
        // about 0.33 on both channels.
        final float volume = streamVolume / streamMaxVolume;
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool sp, int sampleId, int status) {
                // Status 0 means the sample loaded; when loading fails, nothing is played.
                if (status == 0) {
                    sp.play(sampleId, volume, volume, 1, 0, 1f);
                }
            }
        });
        soundMap.put(1, soundPool.load(context, R.raw.a3, 1));
        // 播放音效
    }

    public static void Play() {
        // mPlayer is null before InitSounds runs, and MediaPlayer.create returns null when it
        // cannot prepare the resource, so in either case Play does nothing.
        if (mPlayer != null) {
            mPlayer.start();
        }
    }


}
