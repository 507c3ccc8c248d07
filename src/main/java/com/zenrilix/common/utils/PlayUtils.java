package com.zenrilix.common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.zenrilix.common.R;

import java.util.HashMap;

public class PlayUtils {


    private static MediaPlayer mPlayer;
    public static void InitSounds(Context context) {
        mPlayer = MediaPlayer.create(context, R.raw.a3);
        SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
        soundMap.put(1, soundPool.load(context, R.raw.a3, 1));
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamMaxVolume = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume = streamVolume / streamMaxVolume;
        soundPool.play(soundMap.get(1), volume, volume, 1, 0, 1f);
        // 播放音效
    }

    public static void Play() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }


}
