/*
 * Opens the dialer with a number sent by the page, running the phone permission flow first when
 * needed. handleJs stores scene in a field that callPhone reads later, so the permission callback
 * sees the scene of the latest request. For receiveInquiry, the hosting WebViewActivity is
 * finished before the dialer starts.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zenrilix.common.PermissionDescriptionActivity;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * H5 调用拨号事件
 * scene 场景
 * receiveInquiry  接收问诊，拨号前关闭当前页面
 */
public final class ToCallPhoneHandler implements JsHandler {

    private static final String TAG = ToCallPhoneHandler.class.getSimpleName();
    private JSONObject fromJs;
    private WebView mWebView;

    private String scene;

    @Override
    public void handleJs(final WebView webView, final JSONObject object) {
        try {

            fromJs = object;
            Log.i(TAG, "handleJs: toCallPhone");
            // A missing data object throws on the next line and the catch swallows it; a missing
            // phoneNum becomes an empty string.
            JSONObject data = object.optJSONObject("data");
            String phoneNum = data.optString("phoneNum");
            scene = data.optString("scene");
            // Without the phone permission, the description screen is shown first and callPhone
            // runs only from its success callback.
            if (!PermissionDescriptionActivity.Companion.phoneIsGranted()) {
                PermissionDescriptionActivity.Companion.newInstance(webView.getContext(), 3, new OnBasicInterface() {
                    @Override
                    public void onSuccess(Object data) {
                        callPhone(webView, phoneNum);
                    }
                });
            } else {
                callPhone(webView, phoneNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callPhone(final WebView webView, String phoneNum) {
        // Only the exact scene receiveInquiry closes the page, and the cast requires a
        // WebViewActivity host.
        if (!TextUtils.isEmpty(scene) && scene.equals("receiveInquiry")) {
            ((WebViewActivity) webView.getContext()).finish();
        }
        Intent intentCall = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in; e.g. phoneNum 123 gives tel:123.
        intentCall.setData(Uri.parse("tel:" + phoneNum));
        webView.getContext().startActivity(intentCall);
    }

    @Override
    public String action() {
        return "toCallPhone";
    }
}
