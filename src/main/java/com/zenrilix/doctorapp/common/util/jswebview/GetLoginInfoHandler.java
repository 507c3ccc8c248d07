/*
 * Answers the page's "getLoginInfo" request with result "ok" and the stored login token under
 * data.token, passing the reply and the original request to WebViewInjector.invokeCallback.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import com.zenrilix.common.storage.UserDao;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc JS调用安卓方法
 */
public final class GetLoginInfoHandler implements JsHandler {
    private WebView mWebView;
    private JSONObject fromJs;

    @Override
    public void handleJs(WebView mWebView, JSONObject fromJs) {
        try {
            // The arguments are copied into fields, so each call overwrites what the previous call
            // stored.
            this.mWebView = mWebView;
            this.fromJs = fromJs;
            JSONObject data = new JSONObject();
            data.put("token", UserDao.getLoginToken());
            JSONObject reth5 = new JSONObject();
            reth5.put("result", "ok");
            reth5.put("data", data);
            WebViewInjector.invokeCallback(this.mWebView, this.fromJs, reth5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String action() {
        return "getLoginInfo";
    }
}
