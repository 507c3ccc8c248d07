/*
 * Opens a new WebViewActivity at a route under MyApplication.homeUrlNew, using the routerName from
 * the message's data. E.g. routerName orders gives homeUrlNew + /orders. A non-Activity context or
 * a missing data object throws, and the catch swallows it.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.app.Activity;
import android.content.Intent;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * H5 调用到本地页面事件
 */
public final class ToNativeHandler implements JsHandler {

    @Override
    public void handleJs(WebView webView, JSONObject object) {
        try {
            Activity activity = (Activity) webView.getContext();
            JSONObject data = object.optJSONObject("data");
            Intent intent = WebViewActivity.newIntent(activity,
                    MyApplication.homeUrlNew + "/" + data.optString("routerName"), "");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String action() {
        return "toNative";
    }
}
