// Stand-in for the Tencent LiteAV SDK (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.trtc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The real-time audio/video room. The licence stays in force and is never accepted here, so no room
 * is entered: enterRoom reports the licence error to the listeners (on the main thread), and as no
 * room is ever entered, exitRoom has nothing to leave. Nothing is captured or rendered.
 */
public class TRTCCloud {

    /** The licence is never accepted here (TXLiveBase.setLicence refuses it). */
    private static final int LICENCE_REFUSED = -5;
    private static final String LICENCE_MESSAGE = "licence refused: no LiteAV licence can be verified here";

    private static TRTCCloud instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();

    private TRTCCloud() {}

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        for (TRTCCloudListener listener : listeners) {
            mainHandler.post(() -> listener.onError(LICENCE_REFUSED, LICENCE_MESSAGE, new Bundle()));
        }
    }

    public void exitRoom() {
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setAudioRoute(int route) {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void stopPublishing() {
    }

    public void stopPublishCDNStream() {
    }
}
