// Stand-in for the Tencent LiteAV SDK (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.trtc;

/** Constants and parameter types of TRTC rooms. */
public class TRTCCloudDef {

    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;

    public static final int TRTC_AUDIO_QUALITY_SPEECH = 1;

    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;

    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;

    /** Who enters which room, and the signature that admits them. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
    }

    /** Video encoder settings. */
    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
        public int minVideoBitrate;
        public boolean enableAdjustRes;
    }

    /** Network quality of one user; higher is worse. */
    public static class TRTCQuality {
        public int quality;
    }
}
