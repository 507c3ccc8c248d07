// Stand-in for the Tencent call kit (not served): only the members this app calls, built on the IM and TRTC stand-ins.
package com.tencent.liteav.model;

import com.tencent.liteav.tuicallkit.TUICallObserver;
import com.tencent.liteav.tuicallkit.view.videolayout.TUIVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/** A one-to-one audio/video call over TRTC with IM signaling. */
public interface ITRTCAVCall {
    void destroy();

    void addListener(TUICallObserver callObserver);

    void removeListener(TUICallObserver callObserver);

    /** Invites userId into TRTC room roomId; callMediaType 1 audio, 2 video. */
    void call(String userId, int roomId, int callMediaType);

    void hangup();

    void openCamera(boolean isFront, TUIVideoView videoView);

    void closeCamera();

    void startRemoteView(String userId, TXCloudVideoView videoView);

    void stopRemoteView(String userId);
}
