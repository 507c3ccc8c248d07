/*
 * Opens the face-authentication start screen when a web page sends "toAuthFace"; no payload field
 * is read and nothing is returned to the page.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.util.Log;

import com.zenrilix.doctorapp.ui.login.FaceStartActivity;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class AuthFaceHandler implements JsHandler {
    private static final String TAG = "AuthFaceHandler";
    @Override
    public void handleJs(WebView webView, JSONObject h5Payload) {
        // Any failure to start the screen is printed and swallowed, so the page gets no error
        // signal.
        try {
            Log.d(TAG, "handleJs: toAuthFace");
            FaceStartActivity.startAct(webView.getContext(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String action() {
        return "toAuthFace";
    }
}
