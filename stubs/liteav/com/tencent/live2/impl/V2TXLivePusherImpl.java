// Stand-in for the Tencent LiteAV SDK (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A pusher whose licence is refused: settings are taken, but capture and push do not start; they
 * return the licence error, and startPush also reports it to the observer on the main thread.
 */
public class V2TXLivePusherImpl implements V2TXLivePusher {

    /** The licence is never accepted here (TXLiveBase.setLicence refuses it). */
    private static final int LICENCE_REFUSED = -5;
    private static final String LICENCE_MESSAGE = "licence refused: no LiteAV licence can be verified here";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private V2TXLivePusherObserver observer;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        return 0;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        return 0;
    }

    @Override
    public int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality) {
        return 0;
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        return LICENCE_REFUSED;
    }

    @Override
    public int stopCamera() {
        return 0;
    }

    @Override
    public int startMicrophone() {
        return LICENCE_REFUSED;
    }

    @Override
    public int stopMicrophone() {
        return 0;
    }

    @Override
    public int startVirtualCamera(Bitmap image) {
        return LICENCE_REFUSED;
    }

    @Override
    public int stopVirtualCamera() {
        return 0;
    }

    @Override
    public int startPush(String url) {
        V2TXLivePusherObserver target = observer;
        if (target != null) {
            mainHandler.post(() -> target.onError(LICENCE_REFUSED, LICENCE_MESSAGE, new Bundle()));
        }
        return LICENCE_REFUSED;
    }

    @Override
    public int stopPush() {
        return 0;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }
}
