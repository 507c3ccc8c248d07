/*
 * Handles the page's login request by saving its message and web view in static fields on
 * MyApplication, where other code can read them, and then signing out through LoginUtils with the
 * application context.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import com.blankj.utilcode.util.LogUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * H5 调用登录事件
 */
public final class ToLoginHandler implements JsHandler {

    private static final String TAG = ToLoginHandler.class.getSimpleName();

    @Override
    public void handleJs(WebView webView, JSONObject loginObject) {
        try {
            // 通过Application进行数据保存
            MyApplication.loginObject = loginObject;
            // The cast needs an X5WebView; any other WebView subclass throws before logOut runs,
            // and the catch swallows it.
            MyApplication.mWebView = (X5WebView) webView;
            LogUtils.i("退出登录", "toLogin");
            LoginUtils.logOut(MyApplication.getAppContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String action() {
        return "toLogin";
    }
}
