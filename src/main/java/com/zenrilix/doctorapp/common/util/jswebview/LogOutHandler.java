/*
 * Handles the page's logout request by logging the call and passing the web view's context to
 * LoginUtils.logOut; the message payload is not read.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import com.blankj.utilcode.util.LogUtils;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * H5 调用退出登录事件
 */
public final class LogOutHandler implements JsHandler {

    private static final String TAG = LogOutHandler.class.getSimpleName();

    @Override
    public void handleJs(WebView webView, JSONObject object) {
        LogUtils.i("退出登录", "H5 调用去登录事件");
        LoginUtils.logOut(webView.getContext());
    }

    @Override
    public String action() {
        return "logout";
    }
}
