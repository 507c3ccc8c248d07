/*
 * Opens a URL sent by the page in a new WebViewActivity. handleJs reads url and target from the
 * message's data object. It does nothing when url is empty, and it posts FinishEducationEvent
 * before starting the new activity when target is replace.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.text.TextUtils;
import android.util.Log;

import com.zenrilix.doctorapp.event.FinishEducationEvent;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * H5 新页面打开URL
 */
public class OpenURLHandler implements JsHandler {

    private static final String TAG = OpenURLHandler.class.getSimpleName();

    @Override
    public void handleJs(WebView webView, JSONObject object) {
        try {
            JSONObject data = object.optJSONObject("data");
            String url = data.optString("url");
            String target = data.optString("target");
            Log.i(TAG, "handleJs: url=" + url);
            Log.i(TAG, "handleJs: target=" + target);
            // An empty or missing url stops here, so no blank page is opened.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (!TextUtils.isEmpty(target)) {
                // Only the exact value replace posts the event; other targets just open the new
                // page on top.
                if (target.equals("replace")) {
                    EventBus.getDefault().post(new FinishEducationEvent());
                }
            }
            // A missing data object makes the optString calls above throw, and the catch below
            // swallows it.
            webView.getContext().startActivity(WebViewActivity.newIntent(webView.getContext(),
                    url, ""));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String action() {
        return "openURL";
    }
}
