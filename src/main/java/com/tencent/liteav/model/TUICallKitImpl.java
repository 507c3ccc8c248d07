/*
 * Runs a one-to-one video call by pairing a shared TRTCCloud room session with IM signaling for
 * invite, cancel, reject and accept. call() stores the room id, enterTRTCRoom() configures beauty,
 * encoder and audio and joins the room, and sendModel() then sends the invite with an offline push
 * payload. TRTC events arrive through mTRTCCloudListener and go to the single callObserver, and
 * errors or a departing peer exit the room. mCurCallID, returned by the invite, is what later
 * cancel, reject and accept signals refer to. Camera, audio-route and network state are also
 * written into the TUICallState singleton so other code can observe them.
 */
package com.tencent.liteav.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.zenrilix.common.GlobalConstants;
import com.zenrilix.common.base.BaseApplication;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.UserDao;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.liteav.tuicallkit.TUICallDefine;
import com.tencent.liteav.tuicallkit.TUICallObserver;
import com.tencent.liteav.tuicallkit.TUICallState;
import com.tencent.liteav.tuicallkit.view.videolayout.TUIVideoView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频通话实现类
 */
public class TUICallKitImpl implements ITRTCAVCall {

    private static final String TAG = "TRTC TRTCImpl";

    /**
     * Used both as the timeout written into the push payload's CallModel and as the timeout
     * argument of the signaling invite.
     */
    public static final int TIME_OUT_COUNT = 80;

    /**
     * Empty until an invite returns an ID; the cancel branch of sendModel returns early while it
     * is still empty.
     */
    private String                                      mCurCallID         = "";
    /**
     * Must be set before enterTRTCRoom, because both the room join and the invite payload read it.
     */
    private int                                         mCurRoomID         = 0;
    private TRTCCloud                                   mTRTCCloud;
    /**
     * Holds one observer only: addListener replaces it and removeListener clears it.
     */
    private TUICallObserver callObserver;
    private static TUICallKitImpl                       sITRTCAVCall;
    private TXDeviceManager                             deviceManager;
    /**
     * Set by hangup when a connected call ends, so that onExitRoom does not report onCallEnd a
     * second time; it is cleared again on each room entry and on each handled exit.
     */
    private boolean                                     mCallEndReported   = false;

    /**
     * Creates the instance lazily under the class lock. The context only matters on the first
     * call, and null is returned when neither the argument nor BaseApplication yields a context.
     */
    public static TUICallKitImpl sharedInstance(Context context) {
        synchronized (TUICallKitImpl.class) {
            if (sITRTCAVCall == null) {
                Context appContext = resolveContext(context);
                if (appContext == null) {
                    LogCUtils.e(TAG, "sharedInstance failed: context is null");
                    return null;
                }
                sITRTCAVCall = new TUICallKitImpl(appContext);
            }
            return sITRTCAVCall;
        }
    }

    /**
     * Tears down the current instance before clearing it, so the next sharedInstance call builds a
     * fresh one with a new observer binding.
     */
    public static void destroySharedInstance() {
        synchronized (TUICallKitImpl.class) {
            if (sITRTCAVCall != null) {
                sITRTCAVCall.destroy();
                sITRTCAVCall = null;
            }
        }
    }

    /**
     * Prefers the caller's application context and falls back to the one held by BaseApplication;
     * the application context is used so the singleton does not hold an Activity.
     */
    private static Context resolveContext(Context context) {
        if (context != null) {
            return context.getApplicationContext();
        }
        Context sdkContext = BaseApplication.getContext();
        if (sdkContext != null) {
            return sdkContext.getApplicationContext();
        }
        return null;
    }

    /**
     * Unlike sharedInstance, throws instead of returning null when no context is available. The
     * TRTC listener is not registered here; that happens on each room entry.
     */
    public TUICallKitImpl(Context context){
        Context appContext = resolveContext(context);
        if (appContext == null) {
            throw new IllegalStateException("TUICallKitImpl context is null");
        }
        mTRTCCloud = TRTCCloud.sharedInstance(appContext);
        addListener(TUICallState.Companion.getInstance().getTUICallObserver());
    }

    /**
     * Stops capture, leaves the room and unregisters the TRTC listener; callObserver is left as it
     * is.
     */
    @Override
    public void destroy() {
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.exitRoom();
        mTRTCCloud.removeListener(mTRTCCloudListener);
    }

    @Override
    public void addListener(TUICallObserver callObserver) {
        this.callObserver = callObserver;
    }

    /**
     * Clears the observer whichever instance is passed in.
     */
    @Override
    public void removeListener(TUICallObserver callObserver) {
        this.callObserver = null;
    }

    @Override
    public void call(String userId, int roomId, int callMediaType){
        // An empty user id returns before any room is entered or invite sent.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        mCurRoomID = roomId;
        internalCall(userId, callMediaType);
    }

    private void internalCall(String userId, int action){
        // The room is joined first, so the caller is already in the room when the invite (action 1
        // in sendModel) goes out.
        enterTRTCRoom();
        sendModel(userId, 1);
    }

    /**
     * Unlike destroy, keeps the TRTC listener registered, so onExitRoom still arrives and can
     * report the call end.
     */
    private void exitRoom() {
        LogCUtils.d(TAG, "exitRoom");
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.exitRoom();
    }

    /**
     * 进入trtc具体房间
     */
    private void enterTRTCRoom() {
        TXBeautyManager beautyManager = mTRTCCloud.getBeautyManager();
        beautyManager.setBeautyStyle(TXBeautyManager.TXBeautyStyleNature);
        beautyManager.setBeautyLevel(6);
        // The bitrates are given in kbps as TRTC defines them; enableAdjustRes lets the SDK lower
        // the resolution when the network degrades.
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 114;
        encParam.videoFps = 20;
        encParam.videoBitrate = 1000;
        encParam.minVideoBitrate = 60;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        encParam.enableAdjustRes = true;
        mTRTCCloud.setVideoEncoderParam(encParam);

        // 设置视频云的基础参数（进房）
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = GlobalConstants.INSTANCE.getImSdkAppId();
        // The room is joined under the logged-in IM user's id and signature.
        params.userId = UserDao.getLoginUserId();
        params.roomId = mCurRoomID;
        params.userSig = UserDao.getLoginUserSig();

        mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);

        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
        // The listener is added before enterRoom so that onEnterRoom and the events that follow
        // are received.
        mTRTCCloud.addListener(mTRTCCloudListener);
        // Reset before joining so that a previous call's hangup cannot suppress this call's end
        // report.
        mCallEndReported = false;
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    @Override
    public void hangup() {
        // Any self status other than Accept counts as not yet connected. In that case the pending
        // invite is cancelled through signaling action 2 and the observer hears onCallCancelled;
        // otherwise the flag is set and the observer hears onCallEnd. The room is exited in both
        // cases.
        if(TUICallState.Companion.getInstance().getSelfUser().getValue().getCallStatus() != TUICallDefine.Status.Accept){
            sendModel("", 2);
            if(callObserver != null){
                callObserver.onCallCancelled();
            }
        }else{
            if(callObserver != null){
                mCallEndReported = true;
                callObserver.onCallEnd();
            }
        }
        exitRoom();
    }

    /**
     * 打开摄像头和预览画面（前后摄像头）
     *
     * @param isFront,      true:前置摄像头，false:后置摄像头
     * @param videoView
     */
    @Override
    public void openCamera(boolean isFront, TUIVideoView videoView){
        // The device manager is fetched even when the view is null, so a later switchCamera can
        // use it.
        if(deviceManager == null){
            deviceManager = mTRTCCloud.getDeviceManager();
        }
        // A null view returns without starting a preview and leaves the camera state unchanged.
        if (videoView == null){
            return;
        }
        mTRTCCloud.startLocalPreview(isFront, videoView);
        TUICallState.Companion.getInstance().isCameraOpen().setValue(true);

    }

    @Override
    public void closeCamera(){
        mTRTCCloud.stopLocalPreview();
        TUICallState.Companion.getInstance().isCameraOpen().setValue(false);
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView videoView) {
        if (videoView == null){
            return;
        }
        // Always requests the remote user's main (big) stream.
        mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
    }

    @Override
    public void stopRemoteView(String userId) {
        mTRTCCloud.stopRemoteView(userId);
    }

    private TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {
        @Override
        public void onError(int i, String s, Bundle bundle) {
            // Any SDK error is passed to the observer and leaves the room.
            LogCUtils.e(TAG, "onError: "+i+" "+s);
            if(callObserver != null){
                callObserver.onError(i, s);
            }
            exitRoom();
        }

        @Override
        public void onEnterRoom(long elapsed) {
            LogCUtils.d(TAG, "onEnterRoom result:" + elapsed);

            // TRTC reports the join time in milliseconds on success and a negative value on
            // failure. The observer gets -1 rather than the SDK value, and the room is then left.
            if (elapsed < 0) {
                if(callObserver != null){
                    callObserver.onError(-1, "进房失败");
                }
                exitRoom();
            }
        }

        @Override
        public void onExitRoom(int code) {
            LogCUtils.d(TAG, "onExitRoom reason:" + code);
            // Only exit codes 0, 1 and 2 report the end of the call (unless hangup already
            // reported it) and stop local capture and publishing. Any other code is only logged.
            if(code == 0 || code == 1 || code == 2){
                if(callObserver != null && !mCallEndReported){
                    callObserver.onCallEnd();
                }
                // Cleared so the flag set by one hangup cannot carry over to a later exit.
                mCallEndReported = false;

                mTRTCCloud.stopLocalPreview();
                mTRTCCloud.stopLocalAudio();
                // Publishing and CDN relay are stopped together with capture, so nothing keeps
                // streaming after the room is left.
                mTRTCCloud.stopPublishing();
                mTRTCCloud.stopPublishCDNStream();
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String s) {
            LogCUtils.d(TAG, "onRemoteUserEnterRoom userId:" + s);
            if(callObserver != null){
                callObserver.onUserJoin(s);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String s, int i) {
            // Because the invite goes to a single user, that user leaving ends the session locally
            // as well.
            LogCUtils.d(TAG, "onRemoteUserLeaveRoom userId:" + s + ", reason:" + i);
            if(callObserver != null){
                callObserver.onUserLeave(s);
            }
            exitRoom();
        }

        @Override
        public void onUserVideoAvailable(String s, boolean b) {
            // Video availability is only logged; rendering is started through startRemoteView.
            LogCUtils.d(TAG, "onUserVideoAvailable userId:" + s + ", available:" + b);
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            super.onNetworkQuality(localQuality, remoteQuality);
            // Returns early when either side is missing, because the branches below read the first
            // remote entry.
            if (localQuality == null || CollectionUtils.isEmpty(remoteQuality)){
                return;
            }
            // Only the first remote user is compared, and values above 3 count as poor. Poor local
            // quality maps to 1 whatever the remote value; poor remote quality alone maps to 2;
            // otherwise the result is 0. For example, local 4 with remote 2 gives 1, local 2 with
            // remote 5 gives 2, and 1 with 1 gives 0. postValue is used because the callback may
            // not run on the main thread.
            if (localQuality.quality > 3 && remoteQuality.get(0).quality > 3) {
                //本地以及远端网络都不好
                TUICallState.Companion.getInstance().getNetworkState().postValue(1);
            } else if (localQuality.quality > 3 && remoteQuality.get(0).quality <= 3) {
                //本地网络不好
                TUICallState.Companion.getInstance().getNetworkState().postValue(1);
            } else if (localQuality.quality <= 3 && remoteQuality.get(0).quality > 3) {
                //远端网络不好
                TUICallState.Companion.getInstance().getNetworkState().postValue(2);
            } else {
                //网络都好
                TUICallState.Companion.getInstance().getNetworkState().postValue(0);
            }
        }
    };

    /**
     * Reports that the invitee did not respond and leaves the room.
     */
    public void onTimeout(String userId) {
        if (callObserver != null){
            callObserver.onUserNoResponse(userId);
        }
        exitRoom();
    }

    /**
     * Forwards the invitee's rejection to the observer and leaves the room.
     */
    public void onUserReject(String userId) {
        if (callObserver != null){
            callObserver.onUserReject(userId);
        }
        exitRoom();
    }

    /**
     * 切换前后摄像头
     * @param frontCamera
     */
    public void switchCamera(TUICallDefine.Camera frontCamera){
        if(deviceManager == null){
            deviceManager = mTRTCCloud.getDeviceManager();
        }
        // The enum is turned into a boolean, true for the front camera, and the chosen value is
        // mirrored into TUICallState.
        deviceManager.switchCamera(frontCamera == TUICallDefine.Camera.Front);
        TUICallState.Companion.getInstance().isFrontCamera().setValue(frontCamera);
    }

    /**
     * 设置声音出口
     * @param audioPlaybackDevice
     */
    public void setAudioRoute(TUICallDefine.AudioPlaybackDevice audioPlaybackDevice){
        // Any device other than Speakerphone routes audio to the earpiece.
        if (audioPlaybackDevice == TUICallDefine.AudioPlaybackDevice.Speakerphone){
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        }else{
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        }
        TUICallState.Companion.getInstance().getAudioPlaybackDevice().setValue(audioPlaybackDevice);
    }


    /**
     * The CallModel is serialized into entity.content, and the entity is wrapped in a container
     * whose JSON bytes become the push ext. The visible description is built from the current
     * doctor's real name, and sender and send time come from the IM login user and server time.
     */
    private V2TIMOfflinePushInfo getOfflinePushInfo(CallModel model){
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = new Gson().toJson(model);
        entity.sender = V2TIMManager.getInstance().getLoginUser();
        entity.action = OfflineMessageBean.REDIRECT_ACTION_CALL;
        entity.sendTime = V2TIMManager.getInstance().getServerTime();
        entity.nickname = "";
        entity.faceUrl = "";
        entity.chatType = 1;
        containerBean.entity = entity;
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("doctor");
        v2TIMOfflinePushInfo.setDesc(DoctorDao.getDoctorData().getRealName()+"医生邀请您进行视频通话，点击进入通话");
        return v2TIMOfflinePushInfo;
    }

    /**
     * Maps an action code to one signaling call: 1 sends an invite, 2 cancels, 3 rejects, 6
     * rejects with a line-busy marker and 7 accepts. Any other code sends nothing. Every payload
     * carries the version, call type 2 and business id; only the invite adds the room id.
     */
    private void sendModel(String userId, int action) {
        Map<String, Object> param = new HashMap<>();
        // 填充IM在线信令--呼叫请求必要字段
        param.put(CallModel.SIGNALING_EXTRA_KEY_VERSION, TUIKitConstants.version);
        param.put(CallModel.SIGNALING_EXTRA_KEY_CALL_TYPE, 2);
        param.put(CallModel.SIGNALING_EXTRA_KEY_BUSINESS_ID, CallModel.SIGNALING_EXTRA_VALUE_BUSINESS_ID);
        switch (action) {
            case 1: {
                // 填充 IM 附加参数--呼叫请求必要字段
                param.put(CallModel.SIGNALING_EXTRA_KEY_ROOM_ID, mCurRoomID);

                String data = new Gson().toJson(param);
                //数据填充
                CallModel callModel = new CallModel();
                callModel.timeout = TIME_OUT_COUNT;
                callModel.version = TUIKitConstants.version;
                callModel.callType = 2;
                callModel.action = action;
                V2TIMOfflinePushInfo pushInfo = getOfflinePushInfo(callModel);

                // The returned ID is stored at once, and the callbacks read the field when they
                // run, so their logs show whatever ID is current at that moment.
                mCurCallID = V2TIMManager.getSignalingManager()
                        .invite(userId, data, false, pushInfo, TIME_OUT_COUNT, new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                LogCUtils.e(TAG, "invite  callID:" + mCurCallID + ",error:" + code + " desc:" + desc + " userId:" + userId);
                            }

                            @Override
                            public void onSuccess() {
                                LogCUtils.d(TAG, "invite success:" + mCurCallID + " userId:" + userId);
                            }
                        });
                break;
            }
            case 6: {
                param.put(CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY, "line_busy");
                String data = new Gson().toJson(param);
                // Reject, cancel and accept all refer to mCurCallID, which in this class only the
                // invite branch assigns.
                V2TIMManager.getSignalingManager().reject(mCurCallID, data, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogCUtils.d(TAG, "reject success callID:" + mCurCallID);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogCUtils.e(TAG, "reject  callID:" + mCurCallID + ", error:" + code + " desc:" + desc);
                    }
                });
                break;
            }
            case 3: {
                String data = new Gson().toJson(param);
                V2TIMManager.getSignalingManager().reject(mCurCallID, data, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogCUtils.d(TAG, "reject success callID:" + mCurCallID);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogCUtils.e(TAG, "reject callID:" + ", error:" + code + " desc:" + desc);
                    }
                });
                break;
            }
            case 2:
                String data = new Gson().toJson(param);
                LogCUtils.d(TAG, "mCurCallID = " + mCurCallID);
                // With no call ID there is no invite to cancel, so nothing is sent.
                if(TextUtils.isEmpty(mCurCallID)){
                    return;
                }
                V2TIMManager.getSignalingManager().cancel(mCurCallID, data, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogCUtils.d(TAG, "cancel success callID:" + mCurCallID);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogCUtils.e(TAG, "cancel callID:" + mCurCallID + ", error:" + code + " desc:" + desc);
                    }
                });
                break;
            case 7: {
                String stringData = new Gson().toJson(param);
                // Uses the same base payload as the other branches, with no extra keys.
                V2TIMManager.getSignalingManager().accept(mCurCallID, stringData, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogCUtils.d(TAG, "accept success callID:");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogCUtils.e(TAG, "accept callID:" + ", error:" + code + " desc:" + desc);
                    }
                });
                break;
            }
        }
    }

}
