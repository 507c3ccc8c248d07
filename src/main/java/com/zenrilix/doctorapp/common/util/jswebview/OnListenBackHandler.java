/*
 * Records the calling page as the one listening for back events by storing its message and web
 * view in static fields on MyApplication, where other code can read them later.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * H5 监听返回事件
 */
public final class OnListenBackHandler implements JsHandler {

    @Override
    public void handleJs(WebView webView, JSONObject object) {

        // The writes are posted to the web view's queue so they run on the view's thread; each new
        // caller overwrites the previous one.
        webView.post(new Runnable() {
            @Override
            public void run() {
                MyApplication.backObject = object;
                MyApplication.mWebView = (X5WebView) webView;
            }
        });
    }

    @Override
    public String action() {
        return "onListenBack";
    }
}
