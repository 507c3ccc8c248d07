/*
 * Handles the web page's "toCallVideo" request by starting an outgoing video call to the user id
 * sent from the page. handleJs reads the callee id and an optional scene from the "data" object.
 * It then starts the call at once if the live permission is already granted, or else asks
 * PermissionDescriptionActivity first and starts the call in its success callback. The id, context
 * and scene are kept in instance fields so that startVideoCall can read them later, and each new
 * request overwrites them.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenrilix.common.PermissionDescriptionActivity;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.common.business.CallBus;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.liteav.tuicallkit.TUICallDefine;
import com.tencent.liteav.tuicallkit.TUICallState;
import com.tencent.liteav.tuicallkit.VideoCallActivity;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class VideoCallHandler implements JsHandler {

    private final static String TAG  = "WebView VideoCallHandler";

    private String mPatientId;

    private Context context;

    private String scene;   //scene 场景值，receiveInquiry--接诊状态下发起视频电话

    @Override
    public String action() {
        return "toCallVideo";
    }

    @Override
    public void handleJs(WebView webView, JSONObject jsParam) {
        try{
            // The context is stored here so that startVideoCall can still use it when it runs
            // later from the permission callback.
            context = webView.getContext();
            JSONObject op = jsParam.optJSONObject("data");
            mPatientId = op.optString("userId");
            scene = op.optString("scene");
            Log.i(TAG,"handleJs: scene="+scene);
            // optString gives "" for a missing key, so a request without a userId ends here
            // silently and no call is started.
            if (TextUtils.isEmpty(mPatientId)) return;
            if(PermissionDescriptionActivity.Companion.liveIsGranted()){
                startVideoCall(webView);
                return;
            }
            // The call starts only if onSuccess fires. If permission is refused, nothing else
            // happens here.
            PermissionDescriptionActivity.Companion.newInstance(context, 5, new OnBasicInterface() {
                @Override
                public void onSuccess(Object data) {
                    startVideoCall(webView);
                }
            });
        } catch (Exception e) {
            // Any failure is printed and swallowed, for example a request without a "data" object,
            // where op is null and reading from it throws.
            e.printStackTrace();
        }
    }



    protected void startVideoCall(WebView webView){
        // In the "receiveInquiry" scene, the hosting page is closed before the call screen opens.
        // The cast requires the WebView's context to be a WebViewActivity.
        if (!TextUtils.isEmpty(scene) && scene.equals("receiveInquiry")){
            ((WebViewActivity)webView.getContext()).finish();
        }
        // Call state is told that a video call has begun with this side as the caller, before the
        // call screen is launched with the callee id.
        TUICallState.Companion.getInstance().getTUICallObserver().onCallBegin(this.mPatientId, TUICallDefine.MediaType.Video, TUICallDefine.Role.Caller);
        CallBus callBus = new CallBus();
        callBus.setCalleeId(this.mPatientId);
        VideoCallActivity.Companion.start(this.context, callBus);
    }
}
